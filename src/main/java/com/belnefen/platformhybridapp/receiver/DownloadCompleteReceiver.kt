/*
 * Handles the system download-complete broadcast for the download id stored in GlobalData. On
 * success it either installs the APK at Path.newApk, or clears the H5 resource folder and unzips
 * the downloaded archive into it on an IO coroutine. The optional callback runs after the unzip,
 * or at once when there is no pending id, no row or no success. The APK branch returns without
 * calling it.
 */
package com.belnefen.platformhybridapp.receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ZipUtils
import com.drake.net.utils.scopeLife
import com.drake.net.utils.withIO
import com.belnefen.platformhybridapp.common.GlobalData
import com.belnefen.platformhybridapp.common.Path

//广播接收者-“系统下载"的下载完成的监听
class DownloadCompleteReceiver(
    //系统下载
    private val downloadManager: DownloadManager,
    //下载完成后的回调
    private val downloadFinishCallback: (() -> Unit)? = null,
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val fileId = GlobalData.downloadFileId
        if (fileId != -1L) {
            //按下载ID查询
            val query = DownloadManager.Query().setFilterById(fileId)
            // The id is cleared before the query, so a repeated broadcast for the same download
            // falls through to the callback instead of being processed twice.
            GlobalData.downloadFileId = -1L
            // use closes the cursor on every path, including the early returns inside it; a null
            // cursor skips straight to the callback at the end.
            downloadManager.query(query)?.use { cursor ->
                if (cursor.moveToNext()) {
                    //获取下载的状态
                    val result =
                        cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                    //下载成功
                    if (result == DownloadManager.STATUS_SUCCESSFUL) {
                        val downloadUri = cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                DownloadManager.COLUMN_URI
                            )
                        )
                        LogUtils.d("下载的URI：$downloadUri")
                        // The remote URI's suffix is checked (for example .../app-release.apk),
                        // but the file installed is always the fixed local Path.newApk.
                        if (downloadUri.endsWith(".apk")) {
                            if (FileUtils.isFileExists(Path.newApk)) {
                                LogUtils.d("下载的apk文件：${Path.newApk}")
                                AppUtils.installApp(Path.newApk)
                                return
                            }
                            LogUtils.d("下载的apk文件不存在")
                            return
                        }
                        //activity或者fragment可以的；没有可用的activity时用进程的生命周期
                        val lifecycleOwner: LifecycleOwner =
                            ActivityUtils.getTopActivity() as? AppCompatActivity ?: ProcessLifecycleOwner.get()
                        lifecycleOwner.scopeLife {
                            withIO {
                                if (FileUtils.isFileExists(Path.downloadH5ResourceZip)) {
                                    // Old files are removed first so that files missing from the
                                    // new archive do not linger beside the fresh ones.
                                    LogUtils.d(
                                        "删除历史的静态资源文件结果：", FileUtils.deleteAllInDir(
                                            Path.h5ResourceUnZipPath
                                        )
                                    )
                                    val unzipFile = ZipUtils.unzipFile(
                                        Path.downloadH5ResourceZip,
                                        Path.h5ResourceUnZipPath
                                    )
                                    LogUtils.d("解压后的文件：", unzipFile.toString())
                                } else {
                                    LogUtils.d("资源压缩包文件不存在：${Path.downloadH5ResourceZip}")
                                }
                            }
                        }.catch {
                            LogUtils.d("解压静态资源包发生异常")
                        }.finally { downloadFinishCallback?.invoke() }
                        // Returning here skips the callback at the end; for this branch, finally
                        // fires it once the coroutine ends, whether the unzip succeeded or threw.
                        return
                    }
                }
            }
        }
        downloadFinishCallback?.invoke()
    }
}
