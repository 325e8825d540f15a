/*
 * Encodes the picked files to base64, then sends them with the current mime type to
 * selectFileResultCallback.
 */
package com.belnefen.platformhybridapp.ui.web

import android.net.Uri

import com.blankj.utilcode.util.GsonUtils
import com.drake.net.utils.withIO

suspend fun selectMultipleFileResult(activity: BridgeWebActivity, uris: List<Uri>) {
    // The encoding runs on an IO thread, off the calling thread, and the results keep the order of
    // uris.
    val imageBase64List = withIO {
        imageBase64List(uris)
    }
    val result = mapOf(
        "mimeType" to activity.mViewModel.selectFileMimeType,
        "results" to imageBase64List
    )
    activity.mWebView.callHandler(
        "selectFileResultCallback",
        arrayOf(GsonUtils.toJson(result))
    )
}
