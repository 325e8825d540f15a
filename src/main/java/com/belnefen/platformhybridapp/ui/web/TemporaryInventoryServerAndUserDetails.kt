/*
 * Fetches server and user detail rows for an id, leaving out exception details, and passes them to
 * the web view.
 */
package com.belnefen.platformhybridapp.ui.web

import com.belnefen.platformhybridapp.db.crud.temporaryStorage.TemporaryInventory

suspend fun BridgeWebActivity.queryTemporaryInventoryServerAndUserDetails(id: String) {
    val details = TemporaryInventory.queryServerAndUserExcludeExceptionDetails(id)
    mWebView.callHandler("queryTemporaryInventoryDetailsCallback", arrayOf(details))
}
