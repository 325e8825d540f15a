/*
 * Reports any thrown error only by printing its stack trace.
 */
package com.belnefen.platformhybridapp.ui.web

import com.drake.net.scope.AndroidScope

internal fun AndroidScope.deleteDetailByBillIdsCatch(throwable: Throwable) {
    throwable.printStackTrace()
}
