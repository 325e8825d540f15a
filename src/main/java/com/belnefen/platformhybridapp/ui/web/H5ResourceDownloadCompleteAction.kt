package com.belnefen.platformhybridapp.ui.web

import com.blankj.utilcode.util.FileUtils
import com.belnefen.platformhybridapp.common.GlobalData
import com.belnefen.platformhybridapp.common.MMKVHelper
import com.belnefen.platformhybridapp.common.Path
import com.belnefen.platformhybridapp.common.SaveKeys
import com.belnefen.platformhybridapp.pojo.config.DownloadFileType

/** h5资源下载完成后的动作 */
class H5ResourceDownloadCompleteAction(
    private val activity: BridgeWebActivity,
) : () -> Unit {

    override fun invoke() {
        // Only an H5 resource download is handled here. Any other download type does nothing.
        if (GlobalData.downloadFileType == DownloadFileType.H5Resource) {
            // The version is saved only when the unzip path holds files (a bad zip leaves it empty)
            // and a version number exists.
            if (FileUtils.getLength(Path.h5ResourceUnZipPath) > 0) {
                if (!activity.mViewModel.updateH5ResourceVersionLiveData.value?.versionNo.isNullOrEmpty()) {
                    MMKVHelper.saveByDefaultStore(
                        SaveKeys.H5ResourceVersion,
                        activity.mViewModel.updateH5ResourceVersionLiveData.value?.versionNo,
                    )
                }
            }

            // The page reloads and the app version is checked even when no version was saved.
            activity.loadH5()
            activity.mViewModel.checkAppVersion()
        }
    }
}
