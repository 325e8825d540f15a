/*
 * Fetches only the user-side exception detail rows for an id and passes them to the web view's
 * exception callback.
 */
package com.belnefen.platformhybridapp.ui.web

import com.belnefen.platformhybridapp.db.crud.temporaryStorage.TemporaryInventory

/**
 * 获取单据下用户端的异常盘点数据并返回H5页面
 */
suspend fun BridgeWebActivity.queryAllTemporaryInventoryUserExceptionDetails(id: String) {
    val details = TemporaryInventory.queryUserOnlyExceptionDetails(id)
    mWebView.callHandler("queryAllTemporaryInventoryExceptionDetailsCallback", arrayOf(details))
}
