package com.belnefen.platformhybridapp.utils

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils

object CommonUtils {

    /**
     * 判断是否需要更新
     * 服务器版本号大于本地版本号，则需要更新
     */
    fun needUpdateVersion(serverVersion: String, localVersion: String): Boolean {
        LogUtils.i("本地版本号：$localVersion \t 服务器版本号：$serverVersion")
        // A blank server version means no update. A blank local version with a non-blank server
        // version means update.
        if (StringUtils.isTrimEmpty(serverVersion)) {
            return false
        }
        if (StringUtils.isTrimEmpty(localVersion)) {
            return true
        }
        try {
            if (serverVersion == localVersion) {
                return false
            } else if (localVersion.contains(".") && serverVersion.contains(".")) {
                val localSplit = localVersion.split(".").toTypedArray()
                val serverSplit = serverVersion.split(".").toTypedArray()
                if (localSplit.size == serverSplit.size) {
                    for (index in serverSplit.indices) {
                        val l = localSplit[index].toInt()
                        val s = serverSplit[index].toInt()
                        if (s < l) return false
                        else if (s > l) return true
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // A non-numeric segment throws NumberFormatException and ends in false.
            e.printStackTrace()
        }
        return false
    }
}
