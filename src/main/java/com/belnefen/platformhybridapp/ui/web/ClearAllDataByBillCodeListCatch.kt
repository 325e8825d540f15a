/*
 * Handles a failure by printing the throwable's stack trace only.
 */
package com.belnefen.platformhybridapp.ui.web

import com.drake.net.scope.AndroidScope

internal fun AndroidScope.clearAllDataByBillCodeListCatch(throwable: Throwable) {
    throwable.printStackTrace()
}
