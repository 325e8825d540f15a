/*
 * Saves the server-side inventory details sent by the web page, then reports the outcome through
 * operateTemporaryInventoryResultCallback.
 */
package com.belnefen.platformhybridapp.ui.web

import com.blankj.utilcode.util.GsonUtils
import com.belnefen.platformhybridapp.db.crud.temporaryStorage.TemporaryInventory

/**
 * 处理前端保存临时盘点服务端详情数据
 */
suspend fun saveTemporaryInventoryServerDetailsResult(arguments: String, activity: BridgeWebActivity) {
    val isSuccess = TemporaryInventory.saveServerDetails(arguments)
    // Type 2 marks a server-details save. The user-details save sends type 3 to this same
    // callback, so the page tells the two apart by type.
    val result = mapOf(
        "type" to 2,
        "isSuccess" to isSuccess,
        "msg" to if (isSuccess) "保存成功" else "保存失败"
    )
    // 回调，告知 WebView结果
    activity.mWebView.callHandler("operateTemporaryInventoryResultCallback", arrayOf(GsonUtils.toJson(result)))
}
