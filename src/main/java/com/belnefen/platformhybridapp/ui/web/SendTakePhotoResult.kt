/*
 * Sends the shared temporary photo as Base64 to the page's takePhotoResultCallback handler,
 * encoding on the IO dispatcher.
 */
package com.belnefen.platformhybridapp.ui.web

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.drake.net.utils.withIO
import com.belnefen.platformhybridapp.utils.ImageHandler

internal suspend fun sendTakePhotoResult(activity: BridgeWebActivity) {
    // Without a photo file nothing is sent, so the page gets no callback.
    if (FileUtils.isFileExists(ImageHandler.tempImagePath)) {
        val ret = withIO { ImageHandler.image2Base64(ImageHandler.tempImagePath) }
        activity.mWebView.callHandler(
            "takePhotoResultCallback",
            arrayOf(GsonUtils.toJson(mapOf("result" to ret)))
        )
    }
}
