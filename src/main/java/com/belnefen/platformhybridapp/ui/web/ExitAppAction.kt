/*
 * Single shared no-argument action that exits the app through AppUtils.exitApp.
 */
package com.belnefen.platformhybridapp.ui.web

import com.blankj.utilcode.util.AppUtils

object ExitAppAction : () -> Unit {
    override fun invoke() {
        AppUtils.exitApp()
    }
}
