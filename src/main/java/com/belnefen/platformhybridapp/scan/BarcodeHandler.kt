/*
 * Normalises each scanned barcode and runs it through one shared ScanData that interceptors may
 * inspect and claim. Unclaimed codes are appended to cacheCode and passed to the callback, which
 * receives that same mutable instance each time. With no interceptors, every code is passed on
 * without filtering.
 */
package com.belnefen.platformhybridapp.scan

import com.belnefen.platformhybridapp.common.expand.appToast

class BarcodeHandler(
    private val interceptors: List<ScanInterceptor>,
    private val finalHandleCallback: ((ScanData) -> Unit)? = null
) {
    private val mScanData by lazy { ScanData("") }
    fun handleBarcode(barcode: String) {
        // Trims and removes the literal text %1D, so " A%1DB " becomes "AB".
        val nature = barcode.trim().replace(Regex("%1D"), "")
        if (interceptors.isEmpty()) {
            mScanData.barcode = nature
            mScanData.cacheCode.append(mScanData.barcode)
            finalHandleCallback?.invoke(mScanData)
            return
        }
        // 去除重复的条码
        if (mScanData.cacheCode.contains(nature)) return
        mScanData.plusCount += 1
        mScanData.barcode = nature
        mScanData.needRequestServer = false
        mScanData.intercept = false
        //如果判断条码由扩展去判断
        for (interceptor in interceptors) {
            if (interceptor.intercept(mScanData)) {
                mScanData.intercept = true
                break
            }
        }
        //当条码已经被拦截了，那么就不要往后走了
        if (mScanData.intercept) return
        //开始结束
        if (mScanData.cacheCode.isEmpty()) {
            mScanData.plusCount -= 1
            appToast("条码错误，请重新扫码")
            return
        }
        if (mScanData.cacheCode.isNotEmpty()) {
            mScanData.cacheCode.append(mScanData.barcode)
            mScanData.needRequestServer = true
            finalHandleCallback?.invoke(mScanData)
        }
    }


    //重置
    fun resetScanData() {
        mScanData.reset()
    }

}
