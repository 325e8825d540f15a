/*
 * Saves the user-side inventory details sent by the web page, then reports the outcome through
 * operateTemporaryInventoryResultCallback.
 */
package com.belnefen.platformhybridapp.ui.web

import com.blankj.utilcode.util.GsonUtils
import com.belnefen.platformhybridapp.db.crud.temporaryStorage.TemporaryInventory

/**
 * 处理前端保存临时盘点用户详情数据
 */
suspend fun saveTemporaryInventoryUserDetailsResult(arguments: String, activity: BridgeWebActivity) {
    val isSuccess = TemporaryInventory.saveUserDetails(arguments)
    // Type 3 marks a user-details save. The server-details save sends type 2 to this same
    // callback, so the page tells them apart by type.
    val result = mapOf(
        "type" to 3,
        "isSuccess" to isSuccess,
        "msg" to if (isSuccess) "保存成功" else "保存失败"
    )
    // 回调，告知 WebView结果
    activity.mWebView.callHandler("operateTemporaryInventoryResultCallback", arrayOf(GsonUtils.toJson(result)))
}
