/*
 * Holds the mutable state of one multi-code scan session; BarcodeHandler reuses a single instance
 * and clears it with reset, and Parcelize generates the Parcelable code.
 */
package com.belnefen.platformhybridapp.scan

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ScanData(
    var barcode: String, //条码（当前扫描的条码）
    val cacheCode: StringBuilder = StringBuilder(),//多码列表
    var needRequestServer: Boolean = false, //是否需要请求服务器
    var intercept: Boolean = false, //是否需要拦截
    var plusCount: Int = 0//扫描的条码数量
) :
    Parcelable {

    fun reset() {
        barcode = ""
        cacheCode.clear()
        needRequestServer = false
        intercept = false
        plusCount = 0
    }
}
