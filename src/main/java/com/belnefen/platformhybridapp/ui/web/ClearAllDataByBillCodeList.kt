/*
 * Parses the JSON array string under tinyCheckCodeList into a list of codes and has
 * TemporaryInventory clear all stored data for those codes.
 */
package com.belnefen.platformhybridapp.ui.web

import com.blankj.utilcode.util.GsonUtils
import com.belnefen.platformhybridapp.db.crud.temporaryStorage.TemporaryInventory
import org.json.JSONObject

internal suspend fun clearAllDataByBillCodeList(params: JSONObject) {
    val tinyCheckCodeList =
        GsonUtils.fromJson<List<String>>(params.optString("tinyCheckCodeList"), GsonUtils.getListType(String::class.java))
    TemporaryInventory.clearAllDataByBillCodeList(tinyCheckCodeList)
}
