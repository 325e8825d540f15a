package com.belnefen.platformhybridapp

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.belnefen.platformhybridapp.common.GlobalData
import com.belnefen.platformhybridapp.stubs.StubServers
import com.belnefen.platformhybridapp.web.lib.CustomWebView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Runs the main looper (and lets background requests finish) until [done] holds, for at most [seconds]. */
fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    assertTrue("condition not reached in $seconds s", done())
}

/** Clicks as a user does, past the 500 ms debouncing of `click {}` (it reads the looper's clock). */
fun View.tap() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    performClick()
}

/** Forgets the session: GlobalData keeps its values in the process, which outlives one test's application. */
fun freshInstall() {
    StubServers.start()
    GlobalData.accessToken = ""
    GlobalData.refreshToken = ""
    GlobalData.ropcStrategy = ""
}

/** Signs [user] in at the stand-in sign-in service and saves the token as the login screen does. */
fun signIn(user: String = "zhangsan") {
    freshInstall()
    val tokens = StubServers.issueTokens(user)
    GlobalData.refreshToken = tokens["refresh_token"].toString()
    GlobalData.ropcStrategy = "b2c_1a_ropc"
    GlobalData.accessToken = "${tokens["token_type"]} ${tokens["access_token"]}"
}

/** The text of the last toast; ToastUtils shows it in a view of its own. */
fun lastToast(): String? {
    shadowOf(Looper.getMainLooper()).idle()
    val toast = ShadowToast.getLatestToast() ?: return null
    return ShadowToast.getTextOfLatestToast()?.toString()
        ?: toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}

/** The page's side of the bridge: calls `_dsbridge.call(method, {"data": arg})` as the page script does. */
fun CustomWebView.pageCall(method: String, arg: Any?): String {
    val bridge = shadowOf(view as WebView).getJavascriptInterface("_dsbridge")
    val args = org.json.JSONObject().put("data", arg ?: org.json.JSONObject.NULL).toString()
    return bridge.javaClass.getMethod("call", String::class.java, String::class.java).invoke(bridge, method, args) as String
}

/** The last JavaScript native evaluated in the page (callHandler goes through window._handleMessageFromNative). */
fun CustomWebView.lastScript(): String? = shadowOf(view as WebView).lastEvaluatedJavascript
