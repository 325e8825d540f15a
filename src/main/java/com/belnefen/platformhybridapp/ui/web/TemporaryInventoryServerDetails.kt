/*
 * Fetches the server-side detail rows for an id and passes them to the web view's server-details
 * callback.
 */
package com.belnefen.platformhybridapp.ui.web

import com.belnefen.platformhybridapp.db.crud.temporaryStorage.TemporaryInventory

suspend fun BridgeWebActivity.queryTemporaryInventoryServerDetails(id: String) {
    val details = TemporaryInventory.queryServerDetails(id)
    mWebView.callHandler("queryTemporaryInventoryServerDetailsCallback", arrayOf(details))
}
