/*
 * Feeds raw scans to BarcodeHandler and records each ScanData it passes on as
 * cacheCode|needRequestServer|plusCount. The assertions therefore spell out the caching rules: an
 * unmatched first code is rejected, spaces and %1D are removed, repeats are ignored, two halves
 * are joined, and reset clears everything.
 */
package com.belnefen.platformhybridapp.scan

import com.belnefen.platformhybridapp.scan.interceptors.BarcodeInterceptor
import com.belnefen.platformhybridapp.lastToast
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BarcodeHandlerTest {
    private val seen = mutableListOf<String>()
    /**
     * The interceptor and the handler share this callback, so one list shows the order of both.
     */
    private val record = { d: ScanData -> seen += "${d.cacheCode}|${d.needRequestServer}|${d.plusCount}"; Unit }

    @Test
    fun anUnmatchedCodeAfterAMatchedHalfCompletesItAndRepeatsAreIgnored() {
        val handler = BarcodeHandler(listOf(BarcodeInterceptor(arrayOf("00"), 26, record)), record)
        handler.handleBarcode("X1")
        assertEquals("条码错误，请重新扫码", lastToast())

        handler.handleBarcode(" 00%1D12345678 ")
        handler.handleBarcode("0012345678")
        // An unmatched code after a matched half is appended rather than rejected, giving
        // 0012345678ABC999 with plusCount 2.
        handler.handleBarcode("ABC%1D999")
        assertEquals(listOf("0012345678|false|1", "0012345678ABC999|true|2"), seen)

        handler.resetScanData()
        handler.handleBarcode("0012345678")
        assertEquals("0012345678|false|1", seen.last())
    }

    @Test
    fun withoutInterceptorsEveryCodeIsPassedOnUnchecked() {
        val handler = BarcodeHandler(emptyList(), record)
        handler.handleBarcode("A%1D1")
        handler.handleBarcode("A1")
        // Without interceptors the cache keeps growing and a repeat is appended again: A1, then
        // A1A1.
        assertEquals(listOf("A1|false|0", "A1A1|false|0"), seen)
    }
}
