/*
 * Opens ScanAct with the extras the scanning entry point passes and feeds codes through the camera
 * view's deliver. Each test then checks the tip text, the toasts and whether the screen finishes.
 * The extras pick a fixed scan type (0 or 1) or a switchable one (-1), and whether codes are
 * verified. GlobalData.scanDan and scanMode also steer the screen. Because they live in the
 * process, they are restored after each test.
 */
package com.belnefen.platformhybridapp.ui.scan

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.belnefen.platformhybridapp.camera
import com.belnefen.platformhybridapp.common.GlobalData
import com.belnefen.platformhybridapp.lastToast
import com.belnefen.platformhybridapp.pojo.config.ScanDan
import com.belnefen.platformhybridapp.pojo.config.ScanMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScanActTest {
    @After
    fun restore() { GlobalData.scanDan = ScanDan.Normal; GlobalData.scanMode = ScanMode.Barcode }

    /** ScanAct as common.scanBarcode starts it ({"scanType": .., "needVerifyBarcode": ..}). */
    private fun open(scanType: Int, verify: Boolean): ScanAct {
        val extras = bundleOf("Int_ScanType" to scanType, "Boolean_NeedVerifyBarcode" to verify)
        val intent = Intent(RuntimeEnvironment.getApplication(), ScanAct::class.java).putExtras(extras)
        return Robolectric.buildActivity(ScanAct::class.java, intent).setup().get()
    }

    private fun ScanAct.scan(code: String) {
        // deliver must report that the code was taken. The idle then runs the screen's handling of
        // it.
        assertTrue(camera.deliver(code))
        ShadowLooper.idleMainLooper()
    }

    private fun ScanAct.tip() = mViewBinding.tvScanTip.text.toString()

    @Test
    fun withoutVerificationEveryCodeCompletesTheScan() {
        val screen = open(-1, false)
        assertEquals(View.GONE, screen.mViewBinding.bottomLayout.visibility)
        // Without verification the code is only cleaned up (spaces trimmed, %1D dropped) and ends
        // the scan at once.
        screen.scan(" ab%1Dc123 ")
        assertEquals("abc123", screen.tip())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun levelTwoWaitsForASecondNewCode() {
        val screen = open(0, true)
        // Choosing level two is saved in GlobalData, not only on the screen.
        screen.mViewBinding.tvDanTwo.performClick()
        assertEquals(ScanDan.Two, GlobalData.scanDan)

        screen.scan("69000001")
        assertEquals("请继续扫剩余的条码", lastToast())
        ShadowToast.reset()
        screen.scan("69000001")
        // The repeat produces no toast at all, and the screen keeps waiting.
        assertEquals("a repeated code is ignored", 0, ShadowToast.shownToastCount())
        assertFalse(screen.isFinishing)

        screen.scan("69000002")
        // The tip shows the completing code, not both codes joined.
        assertEquals("69000002", screen.tip())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun unmatchedCodeIsRejectedAndTappingTheTipResets() {
        GlobalData.scanDan = ScanDan.Two
        val screen = open(-1, true)
        // A code that no verification rule matches is rejected with a toast.
        screen.scan("zz123")
        assertEquals("条码错误，请重新扫码", lastToast())

        screen.scan("69000001")
        // Tapping the tip clears it along with the cached half, as the rescan below shows.
        screen.mViewBinding.tvScanTip.performClick()
        assertEquals("", screen.tip())
        ShadowToast.reset()
        screen.scan("69000001")
        assertEquals("after a reset the same code counts again", "请继续扫剩余的条码", lastToast())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun fixedScanTypeHidesTheModeSwitch() {
        assertEquals(View.GONE, open(0, true).mViewBinding.ivSwitchScanMode.visibility)
        assertEquals(View.GONE, open(1, true).mViewBinding.tvSwitchScanMode.visibility)
        assertEquals(View.VISIBLE, open(-1, true).mViewBinding.ivSwitchScanMode.visibility)
    }

    @Test
    fun theQrBoxIsSizedOnTheScreenAdaptedToA1080PtWidth() {
        val screen = open(1, true)
        // The 650 px box is scaled by screen width over 1080: a 720 px wide screen gives about 433
        // px. The 1.0 tolerance covers integer rounding.
        val expected = screen.resources.displayMetrics.widthPixels * 650.0 / 1080
        assertEquals(expected, screen.mViewBinding.scanBoxRect.layoutParams.width.toDouble(), 1.0)
    }

    @Test
    fun modeSwitchFlipsTheSavedModeAndCloses() {
        GlobalData.scanMode = ScanMode.Barcode
        val screen = open(-1, true)
        // Switching from barcode to QR code saves the new mode in GlobalData and finishes the
        // screen.
        screen.mViewBinding.ivSwitchScanMode.performClick()
        assertEquals(ScanMode.QRCode, GlobalData.scanMode)
        assertTrue(screen.isFinishing)
    }
}
