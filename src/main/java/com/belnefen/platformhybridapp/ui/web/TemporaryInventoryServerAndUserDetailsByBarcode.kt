/*
 * Takes the scanned code info, queries the matching server and user details, and sends the result
 * to the web page's barcode callback.
 */
package com.belnefen.platformhybridapp.ui.web

import com.belnefen.platformhybridapp.db.crud.temporaryStorage.TemporaryInventory
import org.json.JSONObject

/**
 * 根据二维码或条形码直接向原生端请求扫码结果数据并返回H5页面
 */
suspend fun BridgeWebActivity.queryTemporaryInventoryServerAndUserDetailsByBarcode(
    barcodeInfo: JSONObject
) {
    // optString yields an empty string for a missing key, so neither code is null.
    val tinyCheckCode = barcodeInfo.optString("tinyCheckCode")
    val barcode = barcodeInfo.optString("barcode")

    val data = TemporaryInventory.queryServerAndUserDetails(tinyCheckCode, barcode)

    mWebView.callHandler("queryTemporaryInventoryBarcodeResultCallback", arrayOf(data))
}
