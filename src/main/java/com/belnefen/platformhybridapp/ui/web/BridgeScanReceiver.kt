/*
 * Passes each non-empty barcode from a scan broadcast, trimmed, to the barcode handler of the
 * activity it was built with, which is looked up on each receive.
 */
package com.belnefen.platformhybridapp.ui.web

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.LogUtils
import com.belnefen.platformhybridapp.common.IntentFilterAction
import com.belnefen.platformhybridapp.common.IntentKey

class BridgeScanReceiver(private val activity: BridgeWebActivity): BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // 如果不是扫码广播就 return
        if (intent == null || intent.action != IntentFilterAction.INSTANCE.scanAction) return
        // 获取扫码广播中的数据（原始条码数据）
        val scannerData = intent.getStringExtra(IntentKey.ScannerData)
        // 判断条码是否为空，如果为空，直接 return
        if (scannerData.isNullOrEmpty()) return
        // 打印日志，查看原始条码
        LogUtils.d("监听扫码广播的原始条码是：$scannerData")
        // 调用相关方法处理原始数据
        activity.mBarcodeHandler.handleBarcode(scannerData.trim())
    }

}
