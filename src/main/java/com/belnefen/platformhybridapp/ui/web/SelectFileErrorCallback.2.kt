package com.belnefen.platformhybridapp.ui.web

import com.blankj.utilcode.util.GsonUtils

/**
 * Failure is reported on the same handler name as success, so the page listens in one place.
 */
internal class SelectFileErrorCallback(
    private val activity: BridgeWebActivity
) : () -> Unit {
    override fun invoke() {
        activity.mWebView.callHandler(
            "selectFileResultCallback",
            arrayOf(
                GsonUtils.toJson(
                    mapOf(
                        "mimeType" to activity.mViewModel.selectFileMimeType,
                        "results" to "[]"
                    )
                )
            )
        )
    }
}
