/*
 * Accepts scan data only when its barcode starts with one of the given prefixes. On a match it
 * puts the barcode in cacheCode, sets needRequestServer from the cached length, passes the data to
 * the optional handle, then returns true.
 */
package com.belnefen.platformhybridapp.scan.interceptors

import com.belnefen.platformhybridapp.common.expand.lowerCaseStartWith
import com.belnefen.platformhybridapp.scan.ScanData
import com.belnefen.platformhybridapp.scan.ScanInterceptor

/**
 *  接取以startWithMatch开头的数据拦截
 *  @param halfCodeMatchLength 缓存字符长度达到该值时需要服务器校验
 *  @param handle 拦截到数据后的处理
 *
 * */
class BarcodeInterceptor(
    private val startsWithMatch: Array<String>,
    private val halfCodeMatchLength: Int = -1,
    private val handle: ((ScanData) -> Unit)? = null
) : ScanInterceptor {

    /**
     * Returns true at the first prefix that lowerCaseStartWith accepts; an empty prefix array
     * gives false.
     */
    private fun String.lowerCaseStartWithMatch(vararg ss: String): Boolean {
        for (s in ss) {
            if (lowerCaseStartWith(s)) return true
        }
        return false
    }

    override fun intercept(inputData: ScanData): Boolean = with(inputData) {
        //判断是否是条码数据
        val barcodeMatch = barcode.lowerCaseStartWithMatch(*startsWithMatch)
        if (barcodeMatch) {
            // The cache is cleared, so its length is this barcode's length. For example, with
            // halfCodeMatchLength 8, a 6-character barcode sets needRequestServer to false; with
            // the default -1, every match sets it to true.
            cacheCode.clear()
            cacheCode.append(inputData.barcode)
            //是否需要服务器校验结果
            inputData.needRequestServer = (cacheCode.length >= halfCodeMatchLength)
            handle?.invoke(inputData)
        }
        // The result is the match flag alone, whether or not handle is null.
        barcodeMatch
    }

}
