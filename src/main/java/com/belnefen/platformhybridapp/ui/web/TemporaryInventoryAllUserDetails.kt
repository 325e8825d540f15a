/*
 * Queries all user-side detail rows for an id and sends them to the web view's matching callback
 * handler.
 */
package com.belnefen.platformhybridapp.ui.web

import com.belnefen.platformhybridapp.db.crud.temporaryStorage.TemporaryInventory

/**
 * 获取单据下所有的已盘点和未盘点的资产数据并返回H5页面
 */
suspend fun BridgeWebActivity.queryAllTemporaryInventoryUserDetails(id: String) {
    val details = TemporaryInventory.queryAllUserDetails(id)
    mWebView.callHandler("queryAllTemporaryInventoryUserDetailsCallback", arrayOf(details))
}
