/*
 * Tells the web page that a file pick failed. It sends the current mime type and an empty results
 * value to selectFileResultCallback, the same handler that successful picks use.
 */
package com.belnefen.platformhybridapp.ui.web

import com.blankj.utilcode.util.GsonUtils

class SelectFileErrorCallback(private val activity: BridgeWebActivity): () -> Unit {

    override fun invoke() {
        val result = mapOf(
            "mimeType" to activity.mViewModel.selectFileMimeType,
            "results" to "[]"
        )
        activity.mWebView.callHandler(
            "selectFileResultCallback",
            arrayOf(GsonUtils.toJson(result))
        )
    }

}
