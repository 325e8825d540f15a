/*
 * Decides whether an update is needed by comparing dotted version strings segment by segment as
 * integers.
 */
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
        // A blank server version never triggers an update, while a blank local version with a set
        // server version always does.
        if (StringUtils.isTrimEmpty(serverVersion)) {
            return false
        }
        if (StringUtils.isTrimEmpty(localVersion)) {
            return true
        }
        try {
            // "1.0" and "1.0.0" are unequal as strings but tie in the loop, so the result is still
            // false.
            if (serverVersion == localVersion) {
                return false
            } else {
                // A missing segment counts as 0, so "1.1" is newer than "1.0.9" and "2" than "1.5".
                val localSplit = localVersion.split(".").toTypedArray()
                val serverSplit = serverVersion.split(".").toTypedArray()
                for (index in 0 until maxOf(localSplit.size, serverSplit.size)) {
                    // Example: with local "1.2.3" and server "1.10", index 0 ties at 1, then 10 >
                    // 2 gives true.
                    val l = localSplit.getOrNull(index)?.toInt() ?: 0
                    val s = serverSplit.getOrNull(index)?.toInt() ?: 0
                    if (s < l) return false
                    else if (s > l) return true
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return false
    }
}
