/*
 * Deletes the listed barcodes from the bill named by tinyInitBillId, then reports the outcome back
 * to the web page.
 */
package com.belnefen.platformhybridapp.ui.web

import com.blankj.utilcode.util.GsonUtils
import com.belnefen.platformhybridapp.db.crud.temporaryStorage.TemporaryInit
import org.json.JSONObject

internal suspend fun deleteDetailByBarcodes(params: JSONObject, activity: BridgeWebActivity) {
    val billId = params.optString("tinyInitBillId")
    val barcodes = GsonUtils.fromJson<List<String>>(params.optString("barcodes"), GsonUtils.getListType(String::class.java))

    val isSuccess = TemporaryInit.deleteDetailByBarcodeList(billId, barcodes)
    // Sends one JSON string to operateTemporaryInitResultCallback holding type 0, the success
    // flag, a matching message and the requested barcodes, which are echoed even when deletion
    // failed.
    activity.mWebView.callHandler(
        "operateTemporaryInitResultCallback",
        arrayOf(GsonUtils.toJson(
            mapOf(
                "type" to 0,
                "isSuccess" to isSuccess,
                "msg" to if (isSuccess) "删除成功" else "删除失败",
                "datas" to barcodes
            )
        ))
    )
}
