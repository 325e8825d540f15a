/*
 * Looks up initialization detail data by bill id in temporary storage, logs it and sends it to the
 * web page.
 */
package com.belnefen.platformhybridapp.ui.web

import com.blankj.utilcode.util.LogUtils
import com.belnefen.platformhybridapp.db.crud.temporaryStorage.TemporaryInit

/**
 * 通过初始化单据id直接向原生端请求初始化详情数据并返回H5页面
 */
suspend fun BridgeWebActivity.queryTemporaryInitDetailByBillId(billId: String) {
    val data = TemporaryInit.queryDetailsByBillId(billId)
    LogUtils.d("通过初始化单据id查到的原生端数据是：$data")
    // The data is wrapped as the handler's single argument.
    mWebView.callHandler("queryTemporaryInitDetailsCallback", arrayOf(data))
}
