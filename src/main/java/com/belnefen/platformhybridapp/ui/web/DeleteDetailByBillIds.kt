/*
 * Parses tinyInitBillIds as a JSON array of strings and deletes the details of every listed bill,
 * sending no result back to the page.
 */
package com.belnefen.platformhybridapp.ui.web

import com.blankj.utilcode.util.GsonUtils
import com.belnefen.platformhybridapp.db.crud.temporaryStorage.TemporaryInit
import org.json.JSONObject

internal suspend fun deleteDetailByBillIds(params: JSONObject) {
    val billIdList =
        GsonUtils.fromJson<List<String>>(params.optString("tinyInitBillIds"), GsonUtils.getListType(String::class.java))
    TemporaryInit.deleteDetailByBillIdList(billIdList)
}
