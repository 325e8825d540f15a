/*
 * Checks one BarcodeInterceptor on its own. Prefixes match regardless of case. needRequestServer
 * stays false for a 4-character code against a length of 6 and turns true for a 6-character code.
 * The callback receives the scanned code in cacheCode.
 */
package com.belnefen.platformhybridapp.scan

import com.belnefen.platformhybridapp.scan.interceptors.BarcodeInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BarcodeInterceptorTest {

    @Test
    fun prefixMatchIgnoresCaseAndChecksTheHalfCodeLength() {
        val handled = mutableListOf<String>()
        val interceptor = BarcodeInterceptor(arrayOf("BX", "QR"), 6) { handled.add(it.cacheCode.toString()) }

        val short = ScanData("bx12")
        assertTrue(interceptor.intercept(short))
        assertFalse(short.needRequestServer)

        // The old cache text is replaced: the callback sees QR3456, not old.
        val long = ScanData("QR3456", StringBuilder("old"))
        assertTrue(interceptor.intercept(long))
        assertTrue(long.needRequestServer)
        assertEquals(listOf("bx12", "QR3456"), handled)

        assertFalse(interceptor.intercept(ScanData("ZZ1234")))
        // An interceptor with no prefixes matches nothing.
        assertFalse(BarcodeInterceptor(arrayOf()).intercept(ScanData("BX1")))
    }
}
