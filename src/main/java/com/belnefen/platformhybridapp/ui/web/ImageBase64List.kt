/*
 * Maps each Uri to a base64 string in the same order; a Uri with no file behind it is passed to
 * ImageHandler as an empty path.
 */
package com.belnefen.platformhybridapp.ui.web

import android.net.Uri

import com.blankj.utilcode.util.UriUtils
import com.belnefen.platformhybridapp.utils.ImageHandler

/**
 * 将 [imageFileList] 转为 base64 字符串列表
 */
suspend fun imageBase64List(imageFileList: List<Uri>): List<String?> = imageFileList.map { imageFile ->
    val imagePath = UriUtils.uri2File(imageFile)?.absolutePath ?: ""
    ImageHandler.image2Base64(imagePath)
}
