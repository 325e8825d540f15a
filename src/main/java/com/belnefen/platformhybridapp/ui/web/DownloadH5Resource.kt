/*
 * Follows the same flow as the APK download but targets the resource zip at
 * Path.downloadH5ResourceZip, shows no toast and records the type H5Resource.
 */
package com.belnefen.platformhybridapp.ui.web

import android.app.DownloadManager
import androidx.core.net.toUri
import com.blankj.utilcode.util.FileUtils
import com.belnefen.platformhybridapp.common.GlobalData
import com.belnefen.platformhybridapp.common.Path
import com.belnefen.platformhybridapp.pojo.config.DownloadFileType
import java.io.File

/** 下载前端资源
 */
internal fun downloadH5Resource(url: String, activity: BridgeWebActivity) {
    val uri = url.toUri()
    val request = DownloadManager.Request(uri).apply {
        setTitle("核心业务平台")
        setDescription("资源包下载中...")
        val downloadFile = File(Path.downloadH5ResourceZip)
        if (FileUtils.isFileExists(downloadFile)) {
            FileUtils.delete(downloadFile)
        }
        setDestinationUri(downloadFile.toUri())
    }.also {
        // The type is set before enqueue and the id after it, so both GlobalData fields describe
        // this download once the function returns.
        GlobalData.downloadFileType = DownloadFileType.H5Resource
    }
    val downloadId = activity.mDownloadManager.enqueue(request)
    GlobalData.downloadFileId = downloadId
}
