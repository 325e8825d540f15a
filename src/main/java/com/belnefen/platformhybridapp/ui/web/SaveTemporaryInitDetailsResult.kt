/*
 * Saves the init details sent by the web page, then reports the outcome to the page through the
 * operateTemporaryInitResultCallback handler.
 */
package com.belnefen.platformhybridapp.ui.web

import com.blankj.utilcode.util.GsonUtils
import com.belnefen.platformhybridapp.db.crud.temporaryStorage.TemporaryInit

/**
 * 处理前端保存临时初始化详情数据
 */
suspend fun saveTemporaryInitDetailsResult(arguments: String, activity: BridgeWebActivity) {
    val isSuccess = TemporaryInit.saveDetails(arguments)
    val result = mapOf(
        "type" to 2,
        "isSuccess" to isSuccess,
        "msg" to if (isSuccess) "保存成功" else "保存失败"
    )
    // 回调，告知 WebView结果
    activity.mWebView.callHandler("operateTemporaryInitResultCallback", arrayOf(GsonUtils.toJson(result)))
}
