/*
 * Shared helpers for the Robolectric tests. They drive the main looper while background work
 * finishes, reset and seed the process-wide session in GlobalData, read toasts, and call the web
 * screen's JavaScript bridge from the page's side. The web helpers build on each other:
 * launchWebScreen signs in and starts the app, openWebScreen adds a wait on pageLoadedSince, and
 * answerTo watches lastScript for the native call that a page action triggers.
 */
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
    // The deadline uses wall time, not looper time, because request threads run on the real clock.
    // For example, 10 s gives 10000 ms, and the Long multiply keeps large values from overflowing
    // Int.
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // A short real pause lets request threads post their results before the next idle.
        Thread.sleep(20)
    }
    // One last check after the deadline, so a condition met during the final sleep still passes.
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
    // Map values go through toString, so a missing key would be stored as the text "null".
    GlobalData.refreshToken = tokens["refresh_token"].toString()
    GlobalData.ropcStrategy = "b2c_1a_ropc"
    // Stored as "<token_type> <access_token>". A token type of Bearer gives "Bearer " followed by
    // the token, which LoginTest also expects after a real login.
    GlobalData.accessToken = "${tokens["token_type"]} ${tokens["access_token"]}"
}

/** The text of the last toast; ToastUtils shows it in a view of its own. */
fun lastToast(): String? {
    // Idles first, so a toast posted by a pending main-thread task is counted.
    shadowOf(Looper.getMainLooper()).idle()
    val toast = ShadowToast.getLatestToast() ?: return null
    // A toast with a custom view has no shadow text, so its text is read from the view's standard
    // message TextView instead.
    return ShadowToast.getTextOfLatestToast()?.toString()
        ?: toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}

/** The page's side of the bridge: calls `_dsbridge.call(method, {"data": arg})` as the page script does. */
fun CustomWebView.pageCall(method: String, arg: Any?): String {
    val bridge = shadowOf(view as WebView).getJavascriptInterface("_dsbridge")
    // JSONObject.NULL keeps the data key present when the argument is null.
    val args = org.json.JSONObject().put("data", arg ?: org.json.JSONObject.NULL).toString()
    // Uses reflection because the registered interface object is only known as Any here. The
    // result is the string the native handler returns.
    return bridge.javaClass.getMethod("call", String::class.java, String::class.java).invoke(bridge, method, args) as String
}

/** The last JavaScript native evaluated in the page (callHandler goes through window._handleMessageFromNative). */
fun CustomWebView.lastScript(): String? = shadowOf(view as WebView).lastEvaluatedJavascript

// ---- the web screen (helper "tests-web") ----

/** The Version the stand-in backend announces for [applicationType] (stubs/data/versions.json: 1 app, 3 H5 bundle). */
fun announcedVersion(applicationType: Int): org.json.JSONObject =
    org.json.JSONObject(java.io.File(StubServers.dataDir().toFile(), "versions.json").readText()).getJSONObject("$applicationType")

/**
 * Starts the app signed in as [user], with storage and camera permissions granted and [h5Version] as the version of the
 * installed H5 bundle (default: the announced one, so no bundle download); returns the web screen, start checks running.
 */
fun launchWebScreen(user: String = "zhangsan", h5Version: String = announcedVersion(3).getString("versionNo")): com.belnefen.platformhybridapp.ui.web.BridgeWebActivity {
    signIn(user)
    shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
        android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
    // Stored before launch, so the start checks compare the announced version against this one.
    com.belnefen.platformhybridapp.common.MMKVHelper.saveByDefaultStore("H5ResourceVersion", h5Version)
    GlobalData.downloadFileId = -1
    // The cast fails when the launch ends on any screen other than the web screen.
    return StartApp.launchApp() as com.belnefen.platformhybridapp.ui.web.BridgeWebActivity
}

/** True once the web screen loaded `GlobalData.h5Url` at or after [since] (ms; loadH5 stamps the URL with `?t=`). */
fun com.belnefen.platformhybridapp.ui.web.BridgeWebActivity.pageLoadedSince(since: Long): Boolean {
    val url = shadowOf(mWebView.view as WebView).lastLoadedUrl ?: return false
    // Example: with since = 5000, a loaded URL of h5Url plus "?t=5200" gives true. "?t=4900", or a
    // non-numeric stamp (read as 0), gives false.
    return url.startsWith(GlobalData.h5Url + "?t=") && (url.substringAfter("?t=").toLongOrNull() ?: 0) >= since
}

/** [launchWebScreen], then waits until the page is loaded. */
fun openWebScreen(user: String = "zhangsan"): com.belnefen.platformhybridapp.ui.web.BridgeWebActivity {
    // Taken before launching, so a load that starts during launch still counts.
    val since = System.currentTimeMillis()
    return launchWebScreen(user).also { web -> waitUntil { web.pageLoadedSince(since) } }
}

/**
 * Runs [action] and returns the first argument ("" if none) of the next call of the page's [method] native makes
 * (`window._handleMessageFromNative({"method":..,"callbackId":..,"data":"[arg]"})`; each call has a new callbackId).
 */
fun CustomWebView.answerTo(method: String, action: () -> Unit): String {
    val before = lastScript()
    action()
    // Both conditions must hold: the script differs from the one seen before, and it names the
    // method. This keeps an older call to the same method from being mistaken for the new one.
    waitUntil { lastScript() != before && lastScript()?.contains("\"method\":\"$method\"") == true }
    val call = org.json.JSONObject(lastScript()!!.removePrefix("window._handleMessageFromNative(").removeSuffix(")"))
    // data is a string holding a JSON array, and optString(0) turns an empty array into "".
    // Example: data "[\"ok\"]" yields ok.
    return org.json.JSONArray(call.getString("data")).optString(0)
}

/** The scan screen's camera (the Scan Kit view it puts first in its layout). */
val com.belnefen.platformhybridapp.ui.scan.ScanAct.camera
    get() = mViewBinding.scanLayout.getChildAt(0) as com.huawei.hms.hmsscankit.RemoteView

/** Closes [this] as the system does (pause, stop, destroy): it lets go of its BusUtils registration, receivers and WebView. */
fun android.app.Activity.close() {
    val instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()
    // Finishes only if the activity is not already finishing, then pauses, stops and destroys it
    // in the system's order. The final idle runs any work those callbacks post.
    if (!isFinishing) finish()
    instrumentation.callActivityOnPause(this)
    instrumentation.callActivityOnStop(this)
    instrumentation.callActivityOnDestroy(this)
    shadowOf(Looper.getMainLooper()).idle()
}
