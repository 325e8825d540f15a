/*
 * Reads a picked Uri as a local file, Base64-encodes it on the IO dispatcher and sends it, with
 * the requested MIME type, to the page's selectFileResultCallback handler.
 */
package com.belnefen.platformhybridapp.ui.web

import android.net.Uri
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.UriUtils
import com.drake.net.utils.withIO
import com.belnefen.platformhybridapp.utils.ImageHandler

internal suspend fun selectSingleFile(
    activity: BridgeWebActivity,
    uri: Uri,
    onError: () -> Unit
) {
    // An unresolvable Uri yields an empty path, which fails the existence check and triggers
    // onError.
    val filePath = UriUtils.uri2File(uri)?.absolutePath.orEmpty()
    if (!FileUtils.isFileExists(filePath)) {
        onError()
        return
    }

    val fileBase64 = withIO { ImageHandler.image2Base64(filePath) }
    activity.mWebView.callHandler(
        "selectFileResultCallback",
        arrayOf(
            GsonUtils.toJson(
                mapOf(
                    "mimeType" to activity.mViewModel.selectFileMimeType,
                    "results" to listOf(fileBase64)
                )
            )
        )
    )
}
