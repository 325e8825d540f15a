/*
 * Reads user fields from a dot-separated token whose second segment is URL-safe Base64 JSON,
 * mapping the upn, sub and name claims onto a UserInfo, and adds a case-insensitive prefix check.
 */
package com.belnefen.platformhybridapp.common.expand

import android.util.Base64
import com.blankj.utilcode.util.JsonUtils
import com.belnefen.platformhybridapp.pojo.user.UserInfo

//获取token信息的但当前用户信息
fun String.analysisUserInfoByToken(): UserInfo{
    val userInfo = UserInfo()
    if (this.isNotEmpty()) {
        val strInfo = this.split(".")
        try {
            // A token with no dot makes strInfo[1] throw, so the catch leaves the blank UserInfo
            // to be returned.
            val decode = Base64.decode(strInfo[1], Base64.URL_SAFE)
            val str = String(decode)
            userInfo.account = JsonUtils.getString(str,"upn")
            userInfo.id = JsonUtils.getString(str,"sub")
            userInfo.name = JsonUtils.getString(str,"name")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return userInfo
}

fun String.lowerCaseStartWith(charSequence: CharSequence): Boolean =
    this.startsWith(charSequence, ignoreCase = true)
