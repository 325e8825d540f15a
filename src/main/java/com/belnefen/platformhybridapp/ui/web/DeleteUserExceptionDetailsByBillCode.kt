/*
 * Deletes the user's exception details for one check code, given as a plain string instead of a
 * JSON field, and sends the page type 0, the success flag and a message, with no id list.
 */
package com.belnefen.platformhybridapp.ui.web

import com.blankj.utilcode.util.GsonUtils
import com.belnefen.platformhybridapp.db.crud.temporaryStorage.TemporaryInventory

internal suspend fun deleteUserExceptionDetailsByBillCode(tinyCheckCode: String, activity: BridgeWebActivity) {
    val isSuccess = TemporaryInventory.deleteUserExceptionDetails(tinyCheckCode)
    activity.mWebView.callHandler(
        "operateTemporaryInventoryResultCallback",
        arrayOf(GsonUtils.toJson(
            mapOf(
                "type" to 0,
                "isSuccess" to isSuccess,
                "msg" to if (isSuccess) "删除成功" else "删除失败"
            )
        ))
    )
}
