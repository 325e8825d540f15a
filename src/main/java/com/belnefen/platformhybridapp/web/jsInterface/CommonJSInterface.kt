/*
 * Exposes native functions to page JavaScript. Each method marked @JavascriptInterface takes an
 * optional JSON string and reads a few keys. It then updates GlobalData or the user store of
 * MMKVHelper, posts a bus event, starts the scan screen, or changes the status bar of the top
 * activity. Calls whose argument is not a String return at once, and calls missing required keys
 * only log. Methods that answer return a JSON string built with GsonUtils.
 */
package com.belnefen.platformhybridapp.web.jsInterface

import android.app.Activity
import android.webkit.JavascriptInterface

import androidx.core.os.bundleOf

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.belnefen.platformhybridapp.common.BusTag
import com.belnefen.platformhybridapp.common.GlobalData
import com.belnefen.platformhybridapp.common.IntentKey
import com.belnefen.platformhybridapp.common.MMKVHelper
import com.belnefen.platformhybridapp.ui.scan.ScanAct

import org.json.JSONObject

/**
 * WebView 与原生端交互
 */
class CommonJSInterface {
    companion object {
        /**
         * An isLight value that is not a boolean reads as false and turns light mode off.
         */
        private fun setStatusBarStyle(params: JSONObject, activity: Activity) {
            if (params.has("color")) {
                val color = params.getString("color")
                // A colour the parser does not accept leaves the status bar colour as it is.
                runCatching { ColorUtils.string2Int(color) }
                    .onSuccess { BarUtils.setStatusBarColor(activity, it, true) }
            }
            if (params.has("isLight")) {
                val isLight = params.optBoolean("isLight")
                BarUtils.setStatusBarLightMode(activity, isLight)
            }
        }
    }

    /**
     * Only keys that are present are overwritten, so a call carrying just accessToken keeps the
     * old refresh token.
     */
    @JavascriptInterface
    fun refreshToken(params: Any?) {
        if (params !is String) {
            return
        }
        // A string that is not a JSON object makes this constructor throw JSONException, and none
        // of these methods catches it.
        val json = JSONObject(params)
        if (json.has("accessToken")) {
            GlobalData.accessToken = json.optString("accessToken", "")
        }
        if (json.has("refreshToken")) {
            GlobalData.refreshToken = json.optString("refreshToken", "")
        }
    }

    @JavascriptInterface
    fun getToken(params: Any?): String {
        return GsonUtils.toJson(mapOf(
            "AccessToken" to GlobalData.accessToken, // 登录信息
            "RefreshToken" to GlobalData.refreshToken // 登录信息
        ))
    }

    @JavascriptInterface
    fun saveSomething(params: Any?) {
        if (params !is String) {
            return
        }
        val json = JSONObject(params)
        if (json.has("key") && json.has("value")) {
            val key = json.optString("key")
            val value = json.optString("value")
            MMKVHelper.saveByUserStore(key, value)
        } else {
            LogUtils.d("调用saveSomething的参数未按交互文档定义：${json}")
        }
    }

    @JavascriptInterface
    fun getSomething(params: Any?): String {
        // Answers {"key":"","value":""} for a non-String argument or a missing key, so the caller
        // always gets both fields.
        var result = GsonUtils.toJson(mapOf("key" to "", "value" to ""))
        if (params !is String) {
            return result
        }
        val json = JSONObject(params)
        if (json.has("key")) {
            val key = json.optString("key")
            val value = MMKVHelper.getStringByUserStore(key)
            result = GsonUtils.toJson(mapOf("key" to key, "value" to value))
        } else {
            LogUtils.d("调用getSomething的参数未按交互文档定义：${json}")
        }
        return result
    }

    @JavascriptInterface
    fun removeSomething(params: Any?) {
        if (params !is String) {
            return
        }
        val json = JSONObject(params)
        if (json.has("key")) {
            val key = json.optString("key")
            MMKVHelper.removeByUserStore(key)
        } else {
            LogUtils.d("调用removeSomething的参数未按交互文档定义：${json}")
        }
    }

    @JavascriptInterface
    fun logout(params: Any?) {
        if (params !is String) {
            return
        }
        val json = JSONObject(params)
        if (json.has("isUserTrigger")) {
            // A value that is not a boolean reads as false.
            com.belnefen.platformhybridapp.common.expand.logout(json.optBoolean("isUserTrigger"))
        } else {
            LogUtils.d("调用logout的参数未按交互文档定义：${json}")
        }
    }

    @JavascriptInterface
    fun setStatusColor(params: Any?) {
        if (params !is String) {
            return
        }
        val json = JSONObject(params)
        // Bridge methods are called off the main thread, so the bar change is posted to the UI
        // thread; with no top activity nothing happens.
        ActivityUtils.getTopActivity()?.let {
            ThreadUtils.runOnUiThread { setStatusBarStyle(json, it) }
        }
    }

    @JavascriptInterface
    fun getUserInfo(params: Any?): String {
        // Serialises whatever GlobalData.userInfo holds; the argument is ignored.
        return GsonUtils.toJson(GlobalData.userInfo)
    }

    @JavascriptInterface
    fun takePhoto(params: Any?) {
        // 开启拍照
        BusUtils.post(BusTag.TakePhoto)
    }

    @JavascriptInterface
    fun selectFile(params: Any?) {
        if (params !is String) {
            return
        }
        val json = JSONObject(params)
        if (json.has("mimeType") && json.has("isMultiple")) {
            // The whole JSON object goes out with the event, so subscribers read mimeType and
            // isMultiple themselves.
            BusUtils.post(BusTag.SelectFile, json)
        } else {
            LogUtils.d("调用selectFile的参数未按交互文档定义：${json}")
        }
    }

    @JavascriptInterface
    fun scanBarcode(params: Any?) {
        if (params !is String) {
            return
        }
        val json = JSONObject(params)
        if (json.has("scanType") && json.has("needVerifyBarcode")) {
            // Both keys are known to exist, so the fallbacks apply only to values of the wrong
            // type; for example "scanType":"qr" gives -1.
            val extra = bundleOf(
                IntentKey.Int_ScanType to json.optInt("scanType", -1)
                , IntentKey.Boolean_NeedVerifyBarcode to json.optBoolean("needVerifyBarcode", true)
            )
            ActivityUtils.startActivity(extra, ScanAct::class.java)
        } else {
            LogUtils.d("调用scanBarcode的参数未按交互文档定义：${json}")
        }
    }

    @JavascriptInterface
    fun isNetWorkOnline(params: Any?): String {
        val isConnected = NetworkUtils.isConnected()
        // Example: online over Wi-Fi gives {"status":true,"type":1}, while online over a link that
        // is neither Wi-Fi nor mobile data gives status true with type -1.
        var networkType = -1 // 离线状态
        if (isConnected) {
            if (NetworkUtils.isWifiConnected()) {
                networkType = 1 // WiFi
            } else if (NetworkUtils.isMobileData()) {
                networkType = 0 // 移动网络
            }
        }
        return GsonUtils.toJson(mapOf(
            "status" to isConnected, // 是否在线
            "type" to networkType, // 0移动网络，1WiFi状态
        ))
    }
}
