package com.belnefen.platformhybridapp.utils

import com.blankj.utilcode.util.PermissionUtils
import com.belnefen.platformhybridapp.common.expand.appToast

object PermissionHelper {
    /**
     * 去申请权限
     */
    fun requestPermission(
        vararg permissions: String,
        succeed: () -> Unit,
        deniedTipMsg: String = "权限被拒绝，无法继续操作",
        denied: () -> Unit = {}
    ) {
        // If the permissions are already granted, succeed runs at once and no request is
        // shown.
        val hasPhotoPermission = PermissionUtils.isGranted(*permissions)
        if (hasPhotoPermission) {
            succeed()
        }
        if (!hasPhotoPermission) {
            // succeed runs only when every permission is granted. Any denial shows
            // deniedTipMsg and runs denied instead.
            PermissionUtils.permission(*permissions)
                .callback { isAllGranted, _, _, _ ->
                    if (isAllGranted) {
                        succeed()
                    }
                    if (!isAllGranted) {
                        appToast(deniedTipMsg)
                        denied()
                    }
                }
                .request()
        }
    }
}
