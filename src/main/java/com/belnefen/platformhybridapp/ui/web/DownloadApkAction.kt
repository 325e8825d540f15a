/*
 * No-argument action that passes the given version's download URL to the activity's downloadApk.
 */
package com.belnefen.platformhybridapp.ui.web

import com.belnefen.platformhybridapp.pojo.config.Version

/** 下载apk */
class DownloadApkAction(
    private val activity: BridgeWebActivity,
    private val version: Version,
) : () -> Unit {
    override fun invoke() {
        val url = version.downloadUrl
        // A null download URL is passed on as an empty string.
        activity.downloadApk(url ?: "")
    }
}
