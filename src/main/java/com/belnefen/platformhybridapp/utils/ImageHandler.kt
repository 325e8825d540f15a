/*
 * Encodes image files as data URIs for the page and builds timestamped paths for temporary images.
 * generateTempImagePath stores each new path in tempImagePath, which only this object can set, so
 * tempImagePath holds the most recently generated path.
 */
package com.belnefen.platformhybridapp.utils

import android.text.TextUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import java.io.File
import java.io.FileInputStream

object ImageHandler {
    /**
     * 输出到页面的临时图片位置
     */
    var tempImagePath = ""
        private set

    /**
     * 图片 转 base64
     *
     * @param path String
     * @return String?
     */
    fun image2Base64(path: String): String? {
        // An empty path or a missing file returns null before FileInputStream is opened.
        return if (TextUtils.isEmpty(path) || !FileUtils.isFileExists(path)) {
            null
        } else {
            FileInputStream(path).use {
                "data:image/*;base64," + EncodeUtils.base64Encode2String(ConvertUtils.inputStream2Bytes(it))
            }
        }
    }

    /**
     * 获取临时图片存储路径
     */
    fun generateTempImagePath(): String {
        // Each call overwrites tempImagePath, and the temp_image folder is not created here.
        tempImagePath =
            PathUtils.getInternalAppFilesPath() + File.separatorChar + "temp_image" + File.separatorChar + TimeUtils.getNowMills() + ".png"
        return tempImagePath
    }
}
