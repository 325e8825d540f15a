/*
 * Debug screen that downloads a new APK or an H5 offline resource zip through the system
 * DownloadManager, and lets the user change the stored H5 address. Each download asks for storage
 * permission, removes any old file at its target path, records the file type and the enqueue id in
 * GlobalData, and then queues the request. A completion receiver is registered in onCreate and
 * unregistered in onDestroy. It reports the H5 result by checking the length of the unzip path.
 * The H5 address dialog stays open until a URL passes the regex check or the user cancels.
 */
package com.belnefen.platformhybridapp.ui.settings

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.RegexUtils
import com.belnefen.platformhybridapp.base.BaseViewModel
import com.belnefen.platformhybridapp.common.GlobalData
import com.belnefen.platformhybridapp.common.Path
import com.belnefen.platformhybridapp.common.expand.appToast
import com.belnefen.platformhybridapp.common.expand.click
import com.belnefen.platformhybridapp.databinding.ActDebugSettingsBinding
import com.belnefen.platformhybridapp.dialogs.InputDialog
import com.belnefen.platformhybridapp.pojo.config.DownloadFileType
import com.belnefen.platformhybridapp.receiver.DownloadCompleteReceiver
import com.belnefen.platformhybridapp.utils.PermissionHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * 配置调试参数界面
 */
@AndroidEntryPoint
class DebugSettingsAct : Hilt_DebugSettingsAct<ActDebugSettingsBinding, BaseViewModel>() {

    /**
     * Storage permission group requested before each download, since both files are written to
     * paths taken from Path.
     */
    private val permissions = PermissionConstants.getPermissions(PermissionConstants.STORAGE)

    /**
     * Resolved lazily on first use and shared by the receiver and both download methods, so every
     * request is queued on the same instance.
     */
    private val mDownloadManager: DownloadManager by lazy {
        getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    /**
     * 创建一个下载监听器
     */
    private val mDownloadCompleteReceiver: DownloadCompleteReceiver by lazy {
        // The callback reads GlobalData.downloadFileType, which each download method sets just
        // before enqueueing. Only the H5Resource type gets a message here, so a finished APK
        // download produces no toast from this screen.
        DownloadCompleteReceiver(mDownloadManager) {
            //判断是否是H5资源包下载成功的广播
            if (GlobalData.downloadFileType == DownloadFileType.H5Resource) {
                // Success is judged only by the unzip location having a length above zero. A
                // length of zero or below is reported as a failed update.
                if (FileUtils.getLength(Path.h5ResourceUnZipPath) > 0) {
                    appToast("H5资源包更新完成")
                }
                else
                {
                    appToast("H5资源包更新失败")
                }
            }
        }
    }

    override val mViewModel: BaseViewModel by viewModels()

    override fun initViewBinding(): ActDebugSettingsBinding {
        return ActDebugSettingsBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitleText("配置调试参数")
    }

    override fun initEvent() {
        mViewBinding.btnUpgradeTest.click {
            downloadApk()
        }

        mViewBinding.btnUpgradeH5ZIP.click {
            downloadH5Resource()
        }

        mViewBinding.btnSetH5Url.click {
            val inputDialog = InputDialog()
            inputDialog.apply {
                title = "设置H5地址"
                input = GlobalData.h5Url
                // With auto-dismiss off, an invalid entry leaves the dialog open for another try.
                // The confirm callback closes it only after a valid URL has been saved to
                // GlobalData.
                autoDismiss = false
                confirmClickCallback = { inputValue ->
                    if (RegexUtils.isURL(inputValue)){
                        //符合规则的url格式
                        GlobalData.h5Url = inputValue
                        appToast("设置成功，H5地址设置为：$inputValue")
                        inputDialog.dismiss()
                    }
                    else
                    {
                        //不符合规则的url格式
                        appToast("url地址不符合规则，请重新输入")
                    }
                }
                cancelClickCallback = {
                    inputDialog.dismiss()
                }
                show(supportFragmentManager)
            }

        }
    }

    override fun initData() {
    }

    /**
     * 注册广播接收器
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy ties the receiver to this activity's
        // lifetime. A download that completes after the screen is closed is not reported by it.
        registerReceiver(
            mDownloadCompleteReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    /**
     * 注销广播接收器
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(mDownloadCompleteReceiver)
    }

    /**
     * 下载最新apk
     */
    private fun downloadApk() {
        // Returns with a toast before any permission prompt when there is no network connection.
        if (!NetworkUtils.isConnected()) {
            appToast("网络不可用，请检查网络")
            return
        }

        PermissionHelper.requestPermission(
            *permissions,
            succeed = {
                // 创建下载请求
                val downloadUri = Uri.parse("https://downloads.example/apks/prod/platform-hybrid-app.apk") // 服务器上的二进制文件下载地址
                val request = DownloadManager.Request(downloadUri)
                    .setTitle("核心业务平台")
                    .setDescription("新版本下载中...")
                    .apply {
                        // 设置目标位置
                        val file = File(Path.newApk)
                        // The previous APK is removed so that the destination handed to
                        // DownloadManager starts empty.
                        if (FileUtils.isFileExists(file)) {
                            FileUtils.delete(file)
                        }
                        setDestinationUri(Uri.fromFile(file))
                    }

                appToast("开始下载新版本")

                GlobalData.downloadFileType = DownloadFileType.APK

                // 将下载请求添加到下载管理器
                GlobalData.downloadFileId = mDownloadManager.enqueue(request)
            }
        )
    }

    /**
     * 下载最新H5离线资源包
     */
    private fun downloadH5Resource() {
        // Follows the same flow as downloadApk without the connectivity check. It writes the zip
        // to Path.downloadH5ResourceZip and tags the type as H5Resource, which is the only type
        // the completion receiver acts on.
        PermissionHelper.requestPermission(
            *permissions,
            succeed = {
                // 创建下载请求
                val downloadUri =
                    Uri.parse("https://downloads.example/apks/prod/mobileh5platform_dist.zip") // 服务器上的二进制文件下载地址
                val request = DownloadManager.Request(downloadUri)
                    .setTitle("核心业务平台")
                    .setDescription("资源包下载中...")
                    .apply {
                        // 设置目标位置
                        val file = File(Path.downloadH5ResourceZip)
                        // Any earlier zip is removed before the new request is pointed at the same
                        // path.
                        if (FileUtils.isFileExists(file)) {
                            FileUtils.delete(file)
                        }
                        setDestinationUri(Uri.fromFile(file))
                    }

                appToast("开始下载H5资源包")

                GlobalData.downloadFileType = DownloadFileType.H5Resource

                // 将下载请求添加到下载管理器
                GlobalData.downloadFileId = mDownloadManager.enqueue(request)
            }
        )
    }
}
