/*
 * Opens the debug settings screen through the login screen's link and checks its H5 URL dialog and
 * its two download buttons. Downloads go to the shadow DownloadManager. The finish helper plays
 * the system's part: it writes the downloaded file, sets the request status and sends the
 * completion broadcast. After that, the app unzips an H5 bundle into Path.h5ResourceUnZipPath and
 * shows a toast with the outcome. Path, GlobalData and the unzip folder outlive a test's
 * application, so init resets them for each test instance.
 */
package com.belnefen.platformhybridapp.ui.settings

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.os.Environment
import android.view.View
import com.belnefen.platformhybridapp.R
import com.belnefen.platformhybridapp.StartApp
import com.belnefen.platformhybridapp.common.GlobalData
import com.belnefen.platformhybridapp.common.Path
import com.belnefen.platformhybridapp.dialogs.InputDialog
import com.belnefen.platformhybridapp.pojo.config.DownloadFileType
import com.belnefen.platformhybridapp.freshInstall
import com.belnefen.platformhybridapp.lastToast
import com.belnefen.platformhybridapp.tap
import com.belnefen.platformhybridapp.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class DebugSettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shadow of the app's DownloadManager, from which enqueued requests are read back by id.
     */
    private val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
    /**
     * Writes a one-entry archive holding index.html with the text <html/>.
     */
    private val indexHtml = { zip: ZipOutputStream -> zip.putNextEntry(ZipEntry("index.html")); zip.write("<html/>".toByteArray()) }

    init { // as on a device: Path resolves its folders under external storage, once, at first use
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        File(Path.h5ResourceUnZipPath).deleteRecursively() // Path outlives a test's application
        freshInstall() // opened from the login screen, so nobody is signed in
    }

    /** The login screen's debug link, followed into the screen it starts. */
    private fun openFromLogin(): DebugSettingsAct {
        val login = StartApp.launchApp()
        login.findViewById<View>(R.id.tvDebugSettings).performClick()
        // The link may start the screen through the application or through the activity, so both
        // queues are checked.
        val next = shadowOf(app).nextStartedActivity ?: shadowOf(login).nextStartedActivity
        return Robolectric.buildActivity(DebugSettingsAct::class.java, next).setup().get()
    }

    /** The system finishing download [id]: the file at its destination, its status, then the broadcast. */
    private fun finish(id: Long = GlobalData.downloadFileId, status: Int = DownloadManager.STATUS_SUCCESSFUL,
                       zip: ((ZipOutputStream) -> Unit)? = null) {
        // The id defaults to the last download the app stored, read at the moment finish is
        // called.
        val request = shadowOf(downloads.getRequest(id))
        // Runs only when a writer is given: it creates the destination's folder and writes the
        // archive. use closes the stream, which completes the zip.
        zip?.let { File(request.destination.path!!).apply { parentFile!!.mkdirs() }.outputStream().let(::ZipOutputStream).use(it) }
        request.status = status
        // Toasts are cleared, so callers wait only for the toast the completion produces.
        ShadowToast.reset()
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun h5UrlDialogKeepsInvalidInputOpenAndStoresAValidUrl() {
        val before = GlobalData.h5Url
        val screen = openFromLogin()
        screen.mViewBinding.btnSetH5Url.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = screen.supportFragmentManager.findFragmentByTag("InputDialog") as InputDialog
        // The dialog opens pre-filled with the current URL.
        assertEquals(before, dialog.mViewBinding.tvEditText.text.toString())

        for (url in listOf("not a url", "https://h5.example/app/")) {
            dialog.mViewBinding.tvEditText.setText(url)
            // Uses tap rather than performClick, so the second click on the same button is not
            // swallowed by its debouncing.
            dialog.mViewBinding.tvRightButton.tap()
            ShadowLooper.idleMainLooper()
            if (url == "not a url") {
                assertEquals("url地址不符合规则，请重新输入", lastToast())
                assertTrue(dialog.isAdded)
                assertEquals(before, GlobalData.h5Url)
            }
        }
        assertEquals("https://h5.example/app/", GlobalData.h5Url)
        assertFalse(dialog.isAdded)
        // GlobalData outlives the test, so the original URL is put back.
        GlobalData.h5Url = before
    }

    @Test
    fun downloadsAreEnqueuedAndTheH5CompletionUnzipsAndReports() {
        val screen = openFromLogin()
        screen.mViewBinding.btnUpgradeTest.performClick()
        assertEquals("开始下载新版本", lastToast())
        // downloadFileId holds the id of the request just enqueued, and the APK request targets
        // Path.newApk.
        val apk = shadowOf(downloads.getRequest(GlobalData.downloadFileId))
        assertEquals("https://downloads.example/apks/prod/platform-hybrid-app.apk", apk.uri.toString())
        assertEquals(Path.newApk, apk.destination.path)

        screen.mViewBinding.btnUpgradeH5ZIP.performClick()
        assertEquals("开始下载H5资源包", lastToast())
        assertEquals(DownloadFileType.H5Resource, GlobalData.downloadFileType)

        // finish uses downloadFileId, which now belongs to the H5 request because the H5 button
        // enqueued last.
        finish(zip = indexHtml)
        // Waited for rather than asserted at once, because the unzip result arrives later.
        waitUntil { lastToast() == "H5资源包更新完成" }
        assertEquals("<html/>", File(Path.h5ResourceUnZipPath, "index.html").readText())
    }

    @Test
    fun aBadZipReportsFailureEvenOverAnEarlierBundle() {
        val screen = openFromLogin()
        // An earlier unpacked bundle must not make a failed update look successful.
        File(Path.h5ResourceUnZipPath, "old.html").apply { parentFile!!.mkdirs(); writeText("an earlier bundle") }
        screen.mViewBinding.btnUpgradeH5ZIP.tap()
        // The download's file is written by hand as plain text, so finish is called without a
        // writer.
        File(Path.downloadH5ResourceZip).apply { parentFile!!.mkdirs() }.writeText("not a zip")
        finish()
        waitUntil { lastToast() != null }
        assertEquals("H5资源包更新失败", lastToast())
    }
}
