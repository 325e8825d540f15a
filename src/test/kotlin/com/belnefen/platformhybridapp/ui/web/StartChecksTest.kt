/*
 * Tests the checks the web screen runs when it starts: the user's status, the H5 bundle version
 * and the app version, each asked over HTTP. launchWebScreen sets the user and the installed
 * bundle version. Downloads go through the shadowed DownloadManager. The screen's request id
 * appears in GlobalData.downloadFileId, and finishDownload acts as the system service by writing
 * the file and broadcasting completion. After each test every opened screen is closed and the
 * session wiped.
 */
package com.belnefen.platformhybridapp.ui.web

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.fragment.app.DialogFragment
import com.belnefen.platformhybridapp.R
import com.belnefen.platformhybridapp.announcedVersion
import com.belnefen.platformhybridapp.close
import com.belnefen.platformhybridapp.freshInstall
import com.belnefen.platformhybridapp.common.GlobalData
import com.belnefen.platformhybridapp.common.MMKVHelper
import com.belnefen.platformhybridapp.common.Path
import com.belnefen.platformhybridapp.dialogs.ConfirmDialog
import com.belnefen.platformhybridapp.launchWebScreen
import com.belnefen.platformhybridapp.stubs.StubServers
import com.belnefen.platformhybridapp.pageLoadedSince
import com.belnefen.platformhybridapp.tap
import com.belnefen.platformhybridapp.waitUntil
import com.drake.net.NetConfig
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.security.Permission

/** J10: the web screen's start checks (user, H5 bundle, app version) against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class StartChecksTest {
    private val app = RuntimeEnvironment.getApplication()
    private val downloads = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    /**
     * The announced bundle and app versions, each read for its versionNo and downloadUrl.
     */
    private val bundle = announcedVersion(3)
    private val apk = announcedVersion(1)
    private val opened = mutableListOf<BridgeWebActivity>()
    /**
     * pageLoadedSince compares against this instant, so a load from before the test is not
     * counted.
     */
    private val since = System.currentTimeMillis()

    @After
    fun closeScreens() {
        opened.forEach { it.close() }
        freshInstall() // leave no session behind
    }

    /**
     * Defaults to a user the checks let through and to the announced bundle version, so no bundle
     * download happens unless a test passes an older version.
     */
    private fun start(user: String = "zhangsan", h5Version: String = bundle.getString("versionNo")) =
        launchWebScreen(user, h5Version).also { opened += it }

    private fun BridgeWebActivity.dialog() = supportFragmentManager.findFragmentByTag("ConfirmDialog") as ConfirmDialog?

    private fun enqueuedUrl(id: Long) = shadowOf(shadowOf(downloads).getRequest(id)).uri.toString()

    /** Plays the system download service: the file lands at the request's destination, then completion is broadcast. */
    private fun finishDownload(id: Long, content: ByteArray? = null) {
        val request = shadowOf(shadowOf(downloads).getRequest(id))
        // Without given content, the bytes are fetched from the request's URL with the app's
        // OkHttp client. Passing content replaces them, as the bad-zip test does.
        val bytes = content ?: NetConfig.okHttpClient.newCall(Request.Builder().url(request.uri.toString()).build()).execute().body()!!.bytes()
        File(request.destination.path!!).apply { parentFile!!.mkdirs(); writeBytes(bytes) }
        // The status is set before the broadcast, so a receiver that queries the download sees it
        // succeeded.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL)
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
    }

    @Test
    fun newerBundleIsDownloadedUnzippedStoredAndLoaded() {
        val web = start(h5Version = "1.0.0")
        // Polls until the screen has enqueued a download; -1 means none yet.
        waitUntil { GlobalData.downloadFileId != -1L }
        assertEquals(bundle.getString("downloadUrl"), enqueuedUrl(GlobalData.downloadFileId))
        assertEquals(File(Path.downloadH5ResourceZip).toURI().path, shadowOf(shadowOf(downloads).getRequest(GlobalData.downloadFileId)).destination.path)
        // The page does not load while a newer bundle is still downloading.
        assertFalse(web.pageLoadedSince(since))

        finishDownload(GlobalData.downloadFileId)
        waitUntil { web.pageLoadedSince(since) }
        assertTrue(File(Path.h5ResourceUnZipPath, "env.js").isFile)
        assertTrue(File(Path.h5ResourceUnZipPath, "static/js/app.js").isFile)
        assertEquals(bundle.getString("versionNo"), MMKVHelper.getStringByDefaultStore("H5ResourceVersion"))
    }

    @Test
    fun bundleVersionWithFewerSegmentsIsUpdated() {
        // A version with fewer segments than the announced one still counts as older, so the
        // download starts.
        start(h5Version = "1.0")
        waitUntil { GlobalData.downloadFileId != -1L }
        assertEquals(bundle.getString("downloadUrl"), enqueuedUrl(GlobalData.downloadFileId))
    }

    @Test
    fun bundleFinishedAfterTheScreenClosedIsStillUnzipped() {
        val web = start(h5Version = "1.0.0")
        waitUntil { GlobalData.downloadFileId != -1L }
        // Finishing the screen before completion shows the unzip does not need the screen to stay
        // open.
        web.finish()
        finishDownload(GlobalData.downloadFileId)
        waitUntil { File(Path.h5ResourceUnZipPath, "env.js").isFile }
    }

    @Test
    fun deniedStorageLoadsTheInstalledPage() {
        val web = start(h5Version = "1.0.0")
        // With storage denied after the start, the screen starts an activity that asks for
        // permissions. The test builds that activity from its intent and answers every request
        // with denial.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        var ask: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity?.also { ask = it } != null }
        @Suppress("UNCHECKED_CAST")
        val asking = Robolectric.buildActivity(Class.forName(ask!!.component!!.className) as Class<Activity>, ask).setup().get()
        val request = shadowOf(asking).lastRequestedPermission
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        waitUntil { web.pageLoadedSince(since) }
        // No download was enqueued, so the page comes from the installed files.
        assertEquals(-1L, GlobalData.downloadFileId)
    }

    @Test
    fun upToDateBundleLoadsThePageAndANewerAppAsksToUpdateThenInstalls() {
        val web = start()
        // With the bundle up to date the page loads, and a dialog announces the newer app version.
        waitUntil { web.dialog() != null }
        assertTrue(web.pageLoadedSince(since))
        assertTrue(web.dialog()!!.message!!.startsWith("新版本-${apk.getString("versionNo")}"))

        // Lets the dialog's pending main-looper work run before its right button is clicked.
        ShadowLooper.idleMainLooper()
        web.dialog()!!.requireView().findViewById<android.view.View>(R.id.tvRightButton).performClick()
        waitUntil { GlobalData.downloadFileId != -1L }
        assertEquals(apk.getString("downloadUrl"), enqueuedUrl(GlobalData.downloadFileId))

        // Drains earlier activities so that the next one read is the one started after the
        // download.
        while (shadowOf(app).nextStartedActivity != null) Unit
        finishDownload(GlobalData.downloadFileId)
        ShadowLooper.idleMainLooper()
        // The APK's completion starts an activity typed as a package archive, which is how an
        // install is asked for.
        assertEquals("application/vnd.android.package-archive", shadowOf(app).nextStartedActivity?.type)
    }

    /**
     * Derives from SecurityException so that checkExit can throw it out of System.exit.
     */
    private class Exit(val status: Int) : SecurityException()

    /** Runs [action] and returns the status it passed to System.exit, which is caught so the JVM stays up; null if none. */
    @Suppress("DEPRECATION")
    private fun exitStatusOf(action: () -> Unit): Int? {
        val before = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            // Allows every other permission so that nothing action does is blocked except exit.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw Exit(status)
        })
        try {
            action()
            return null
        } catch (e: Exit) {
            return e.status
        } finally {
            // Restores the earlier manager even when action throws something other than Exit.
            System.setSecurityManager(before)
        }
    }

    @Test
    fun disabledOrExternalUserIsToldAndTheChecksStopThenTheAppExits() {
        for ((user, message) in listOf("lisi" to "该账号已禁用", "wangwu" to "该账号不存在或无法使用本系统")) {
            // Counts the requests so far, so only those made for this start are checked.
            val asked = StubServers.requests().size
            val web = start(user)
            waitUntil { web.dialog() != null }
            assertEquals(message, web.dialog()!!.message)
            ShadowLooper.idleMainLooper()
            // No version request follows a blocked user, so the checks stop at the user check.
            assertTrue(StubServers.requests().drop(asked).none { "getVersionNo" in it })
            assertFalse(web.pageLoadedSince(since))
            // The dialog's button exits with status 0, which exitStatusOf catches, and the screen
            // finishes.
            assertEquals(0, exitStatusOf { web.dialog()!!.requireView().findViewById<android.view.View>(R.id.tvRightButton).tap() })
            assertTrue(web.isFinishing)
        }
    }

    @Test
    fun unreachableBackendStillLoadsThePage() {
        // Points NetConfig.host at port 1, where nothing answers; even with every check failing,
        // the page loads.
        NetConfig.host = "https://api.example:1/"
        val web = start(h5Version = "1.0.0")
        waitUntil { web.pageLoadedSince(since) }
    }

    @Test
    fun badZipKeepsTheInstalledVersionSoTheBundleIsFetchedAgain() {
        // An installed bundle file is written first, so a failed unzip has files to fall back on.
        File(Path.h5ResourceUnZipPath, "env.js").apply { parentFile!!.mkdirs(); writeText("window.ENV = 'installed'") }
        val web = start(h5Version = "1.0.0")
        waitUntil { GlobalData.downloadFileId != -1L }
        finishDownload(GlobalData.downloadFileId, "not a zip".toByteArray())
        waitUntil { web.pageLoadedSince(since) }
        // The stored version stays the old one, so the next start sees the bundle as outdated
        // again.
        assertEquals("1.0.0", MMKVHelper.getStringByDefaultStore("H5ResourceVersion"))
    }
}
