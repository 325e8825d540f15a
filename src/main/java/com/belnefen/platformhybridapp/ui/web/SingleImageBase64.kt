/*
 * Encodes the image at one path to base64; the result may be null.
 */
package com.belnefen.platformhybridapp.ui.web

import com.belnefen.platformhybridapp.utils.ImageHandler

suspend fun singleImageBase64(imagePath: String): String? =
    ImageHandler.image2Base64(imagePath)
