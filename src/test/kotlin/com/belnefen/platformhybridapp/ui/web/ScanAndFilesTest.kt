/*
 * Tests the web screen's bridge calls for scanning and files. pageCall plays the page's call, and
 * Robolectric drives the native work: broadcasts, started activities and their results. answerTo
 * captures what native passes to the named page callback. Before each test a fresh web screen
 * opens and the activities it started are drained. Afterwards the shared scan mode is reset, the
 * screen closed and the session wiped, because GlobalData and the stores outlive a test.
 */
package com.belnefen.platformhybridapp.ui.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.ViewGroup
import com.belnefen.platformhybridapp.answerTo
import com.belnefen.platformhybridapp.camera
import com.belnefen.platformhybridapp.close
import com.belnefen.platformhybridapp.freshInstall
import com.belnefen.platformhybridapp.common.GlobalData
import com.belnefen.platformhybridapp.common.IntentFilterAction
import com.belnefen.platformhybridapp.openWebScreen
import com.belnefen.platformhybridapp.pageCall
import com.belnefen.platformhybridapp.pojo.config.ScanMode
import com.belnefen.platformhybridapp.tap
import com.belnefen.platformhybridapp.ui.scan.ScanAct
import com.belnefen.platformhybridapp.utils.ImageHandler
import com.huawei.hms.ml.scan.HmsScanBase
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration

/** J12 (web side) and J13: scan results reach the page; photos and picked files go to it as base64. */
@RunWith(RobolectricTestRunner::class)
class ScanAndFilesTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var web: BridgeWebActivity
    /**
     * A getter, so it always reads the current test's screen.
     */
    private val page get() = web.mWebView

    @Before
    fun openTheWebScreen() {
        web = openWebScreen()
        // Drains every activity started while the screen opened, so later nextStartedActivity
        // calls return only the ones a test causes.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    @After
    fun closeIt() {
        // scanMode is static, so a mode switched by one test would otherwise shape the next test's
        // scan screen.
        GlobalData.scanMode = ScanMode.Barcode
        web.close()
        freshInstall() // leave no session behind
    }

    private fun base64(bytes: ByteArray) = "data:image/*;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP)

    /**
     * Returns the written file so that Uri.fromFile can hand it back as a picked file.
     */
    private fun file(name: String, vararg bytes: Byte) = File(app.filesDir, name).apply { writeBytes(bytes) }

    /** Answers the screen the web screen started for a result (camera or file picker) as that screen would. */
    private fun answerPicker(resultCode: Int, data: Intent?) {
        // Idles first so the picker the page call asked for has really been started; the result
        // then answers that same intent.
        ShadowLooper.idleMainLooper()
        shadowOf(web).receiveResult(shadowOf(web).nextStartedActivityForResult.intent, resultCode, data)
    }

    /** Opens the scan screen as the page does, with common.scanBarcode's [args]. */
    private fun openScanScreen(args: String): ScanAct {
        page.pageCall("common.scanBarcode", args)
        // The page call starts ScanAct through the application, and building it from that intent
        // gives it the call's extras.
        return Robolectric.buildActivity(ScanAct::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun hardwareScannerAndTheScanScreensCameraReachThePage() {
        val scanned = page.answerTo("scanBarcodeResultCallback") {
            // The spaces around the code show that the hardware scanner's data is trimmed before
            // it reaches the callback.
            app.sendBroadcast(Intent(IntentFilterAction.INSTANCE.scanAction).putExtra("scannerdata", " 6901234567890 "))
        }
        assertEquals("""{"result":"6901234567890"}""", scanned)

        val scan = openScanScreen("""{"scanType":1,"needVerifyBarcode":false}""")
        // A camera result goes straight to the page as {"result": ...}, and the scan screen then
        // finishes.
        assertEquals("""{"result":"QR-42"}""", page.answerTo("scanBarcodeResultCallback") { assertTrue(scan.camera.deliver("QR-42")) })
        assertTrue(scan.isFinishing)
    }

    @Test
    fun theScanScreensModeSwitchReopensItInTheOtherMode() {
        GlobalData.scanMode = ScanMode.Barcode
        val barcode = openScanScreen("""{"scanType":-1,"needVerifyBarcode":true}""")
        // In barcode mode the scan box spans the full width; the QR mode below uses a square box.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, barcode.mViewBinding.scanBoxRect.layoutParams.width)

        barcode.mViewBinding.ivSwitchScanMode.tap()
        assertEquals(ScanMode.QRCode, GlobalData.scanMode)
        assertTrue(barcode.isFinishing)
        // The reopened scan screen is looked for only after the main looper clock has moved on 300
        // ms.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val qr = Robolectric.buildActivity(ScanAct::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val box = qr.mViewBinding.scanBoxRect.layoutParams
        assertEquals("a square box", box.width, box.height)
        var format = -1
        // Replaces the result callback to read the first result's scan type, which must be the QR
        // code type in this mode.
        qr.camera.setOnResultCallback { format = it[0].scanType }
        qr.camera.deliver("QR-42")
        assertEquals(HmsScanBase.QRCODE_SCAN_TYPE, format)
    }

    @Test
    fun takenPhotoGoesToThePageAsBase64() {
        val photo = page.answerTo("takePhotoResultCallback") {
            page.pageCall("common.takePhoto", null)
            ShadowLooper.idleMainLooper()
            // The test writes the photo to the temp path itself, as a camera app would, then
            // answers RESULT_OK with no data.
            File(ImageHandler.tempImagePath).writeBytes(byteArrayOf(4, 5))
            answerPicker(Activity.RESULT_OK, null)
        }
        assertEquals(base64(byteArrayOf(4, 5)), JSONObject(photo).getString("result"))
    }

    @Test
    fun pickedFilesGoToThePageAsBase64AndACancelledPickSendsTheEmptyResult() {
        fun pick(multiple: Boolean, resultCode: Int, data: Intent?) = JSONObject(page.answerTo("selectFileResultCallback") {
            page.pageCall("common.selectFile", JSONObject().put("mimeType", "image").put("isMultiple", multiple).toString())
            answerPicker(resultCode, data)
        })

        // A single pick comes back as the intent's data URI, and results is a one-element array.
        val one = pick(false, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file("one.png", 1, 2, 3))))
        assertEquals("image", one.getString("mimeType"))
        assertEquals(JSONArray().put(base64(byteArrayOf(1, 2, 3))).toString(), one.getJSONArray("results").toString())

        // A multiple pick arrives as ClipData: the first item comes from newRawUri and the second
        // is added after it. The results keep that order.
        val two = Intent().apply {
            clipData = android.content.ClipData.newRawUri("", Uri.fromFile(file("a.png", 7)))
            clipData!!.addItem(android.content.ClipData.Item(Uri.fromFile(file("b.png", 8, 9))))
        }
        val many = pick(true, Activity.RESULT_OK, two).getJSONArray("results")
        assertEquals(listOf(base64(byteArrayOf(7)), base64(byteArrayOf(8, 9))), (0 until many.length()).map { many.getString(it) })

        // On cancel, results is the string "[]" rather than a JSON array, as the exact string
        // shows.
        assertEquals("""{"mimeType":"image","results":"[]"}""", pick(false, Activity.RESULT_CANCELED, null).toString())
    }
}
