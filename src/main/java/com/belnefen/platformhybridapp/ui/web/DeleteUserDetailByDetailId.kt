/*
 * Deletes user detail rows by their ids under one check code, then reports the result to the web
 * page through the inventory result handler.
 */
package com.belnefen.platformhybridapp.ui.web

import com.blankj.utilcode.util.GsonUtils
import com.belnefen.platformhybridapp.db.crud.temporaryStorage.TemporaryInventory
import org.json.JSONObject

internal suspend fun deleteUserDetailByDetailId(params: JSONObject, activity: BridgeWebActivity) {
    val tinyCheckCode = params.optString("tinyCheckCode")
    val detailIdList = GsonUtils.fromJson<MutableList<String>>(
        params.optString("detailIds"),
        GsonUtils.getListType(String::class.java)
    )
    val isSuccess = TemporaryInventory.deleteUserDetailByDetailId(
        tinyCheckCode,
        detailIdList
    )
    // Uses type 1 on operateTemporaryInventoryResultCallback, which the exception-detail delete
    // also calls with type 0, and echoes the requested ids under ids even when deletion failed.
    activity.mWebView.callHandler(
        "operateTemporaryInventoryResultCallback",
        arrayOf(GsonUtils.toJson(
            mapOf(
                "type" to 1,
                "isSuccess" to isSuccess,
                "msg" to if (isSuccess) "删除成功" else "删除失败",
                "ids" to detailIdList
            )
        ))
    )
}
