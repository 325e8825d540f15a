/*
 * Waits 200 ms, then starts the scan activity; it suspends, so it must run in a coroutine.
 */
package com.belnefen.platformhybridapp.ui.web

import com.blankj.utilcode.util.ActivityUtils
import com.belnefen.platformhybridapp.ui.scan.ScanAct
import kotlinx.coroutines.delay

internal suspend fun switchScanMode() {
    delay(200)
    ActivityUtils.startActivity(ScanAct::class.java)
}
