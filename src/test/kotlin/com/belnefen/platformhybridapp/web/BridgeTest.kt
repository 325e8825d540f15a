/*
 * Drives the web screen's JS bridge under Robolectric the way the H5 page would, and checks what
 * native does in reply. Each test opens the screen and clears the intents its start queued. It
 * then calls `common.*` methods and checks the JSON answer, the session held in GlobalData, toasts
 * and the activities started. Every answer wraps its payload as a JSON string in `data`, so
 * `data()` parses it a second time. After each test the screen is closed and freshInstall wipes
 * the session, so no test sees tokens or stored keys that another one left.
 */
package com.belnefen.platformhybridapp.web

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import com.belnefen.platformhybridapp.answerTo
import com.belnefen.platformhybridapp.close
import com.belnefen.platformhybridapp.freshInstall
import com.belnefen.platformhybridapp.common.GlobalData
import com.belnefen.platformhybridapp.lastScript
import com.belnefen.platformhybridapp.lastToast
import com.belnefen.platformhybridapp.openWebScreen
import com.belnefen.platformhybridapp.pageCall
import com.belnefen.platformhybridapp.stubs.StubServers
import com.belnefen.platformhybridapp.ui.login.LoginActivity
import com.belnefen.platformhybridapp.ui.scan.ScanAct
import com.belnefen.platformhybridapp.ui.web.BridgeWebActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** J7: the web screen from the app's start, the JS bridge and the `common` interface. */
@RunWith(RobolectricTestRunner::class)
class BridgeTest {
    /**
     * The Robolectric application, whose shadow records started activities and whose connectivity
     * service the network test changes.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var web: BridgeWebActivity
    /**
     * A getter, so every use reads the current screen's mWebView; its `view` is the Android
     * WebView whose shadow records loads and JS interfaces.
     */
    private val page get() = web.mWebView

    @Before
    fun openTheWebScreen() {
        web = openWebScreen()
        // nextStartedActivity removes one queued intent per call, so this loop empties the queue.
        // Later checks such as scanBarcode's ScanAct then see only what the test itself started.
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    @After
    fun closeIt() {
        web.close()
        freshInstall() // leave no session behind
    }

    /** `common.<method>` as the page calls it; the bridge's answer `{"code":..,"data":..}`. */
    private fun common(method: String, arg: Any? = null) = JSONObject(page.pageCall("common.$method", arg?.toString()))

    /**
     * Throws if the answer has no `data` string, so use it only for calls expected to succeed.
     */
    private fun data(method: String, arg: Any? = null) = JSONObject(common(method, arg).getString("data"))

    @Test
    fun commonAnswersThePageFromTheSession() {
        // The screen must have loaded the H5 entry page from GlobalData.h5Url, perhaps with a path
        // or query after it.
        assertTrue(shadowOf(page.view as WebView).lastLoadedUrl.startsWith(GlobalData.h5Url))

        // The page receives the session's tokens under the capitalised keys AccessToken and
        // RefreshToken.
        val token = data("getToken")
        assertEquals(GlobalData.accessToken, token.getString("AccessToken"))
        assertEquals(GlobalData.refreshToken, token.getString("RefreshToken"))
        assertEquals("zhangsan@tenant.example", data("getUserInfo").getString("account"))

        // The storage round trip runs save, then get, then remove. After the remove, getSomething
        // answers an empty string rather than failing or leaving out `value`.
        common("saveSomething", JSONObject().put("key", "lastBill").put("value", "TC-1"))
        assertEquals("TC-1", data("getSomething", JSONObject().put("key", "lastBill")).getString("value"))
        common("removeSomething", JSONObject().put("key", "lastBill"))
        assertEquals("", data("getSomething", JSONObject().put("key", "lastBill")).getString("value"))

        // A real pair from the stub servers: refreshToken must store the values exactly as given,
        // with the `Bearer ` prefix kept on the access token.
        val fresh = StubServers.issueTokens("zhangsan")
        common("refreshToken", JSONObject().put("accessToken", "Bearer ${fresh["access_token"]}").put("refreshToken", fresh["refresh_token"]))
        assertEquals("Bearer ${fresh["access_token"]}", GlobalData.accessToken)
        assertEquals(fresh["refresh_token"], GlobalData.refreshToken)
    }

    @Test
    fun aStatusColourThePageGetsWrongIsSkippedAndTheLightModeStillSet() {
        // The page calls from the bridge's own thread; native posts the change to the main thread.
        Thread { common("setStatusColor", JSONObject().put("color", "no-colour").put("isLight", true)) }.apply { start(); join() }
        // The bridge call ran on another thread, so the flag change waits on the main looper;
        // without this idle the check would still see the old flags.
        ShadowLooper.idleMainLooper()
        // A colour that can't be parsed must not stop `isLight: true` from setting the light
        // status-bar flag.
        assertTrue(web.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
    }

    @Test
    fun networkStateIsReportedOnlineAndOffline() {
        // Robolectric's connectivity shadow starts with an active network, so the first answer is
        // online.
        assertTrue(data("isNetWorkOnline").getBoolean("status"))
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the bridge reports offline, with type -1.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = data("isNetWorkOnline")
        assertFalse(offline.getBoolean("status"))
        assertEquals(-1, offline.getInt("type"))
    }

    @Test
    fun scanBarcodeOpensTheScanScreenWithItsExtras() {
        // The scan screen gets the arguments as typed extras: scanType 1 becomes Int_ScanType = 1
        // and needVerifyBarcode false becomes Boolean_NeedVerifyBarcode = false.
        common("scanBarcode", JSONObject().put("scanType", 1).put("needVerifyBarcode", false))
        val scan = shadowOf(app).nextStartedActivity
        assertEquals(ScanAct::class.java.name, scan.component?.className)
        assertEquals(1, scan.getIntExtra("Int_ScanType", -1))
        assertFalse(scan.getBooleanExtra("Boolean_NeedVerifyBarcode", true))
    }

    @Test
    fun userLogoutClearsTheSessionQuietlyAndOpensTheLoginScreen() {
        // Clears earlier toasts, so lastToast can only be one that logout showed; a logout the
        // user started must show none.
        ShadowToast.reset()
        common("logout", JSONObject().put("isUserTrigger", true))
        assertNull(lastToast())
        // The cleared token is an empty string, not null.
        assertEquals("", GlobalData.accessToken)
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(web.isFinishing)
    }

    @Test
    fun argumentsWithoutTheirKeysDoNothingAndBadCallsAnswerCodeMinusOne() {
        // The saveSomething call has no `value` and the scanBarcode call no `needVerifyBarcode`.
        // The selectFile and logout calls are also missing arguments. Each must do nothing:
        // nothing is stored, no screen starts and the session stays.
        common("saveSomething", JSONObject().put("key", "k"))
        assertEquals("", data("getSomething", JSONObject().put("key", "k")).getString("value"))
        common("scanBarcode", JSONObject().put("scanType", 1))
        common("selectFile", JSONObject().put("mimeType", "image"))
        common("logout", JSONObject())
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(GlobalData.accessToken.isNotEmpty())

        // The bridge answers code -1 for an unknown method, an unknown namespace and an argument
        // that is not JSON.
        assertEquals(-1, common("noSuchMethod").getInt("code"))
        assertEquals(-1, JSONObject(page.pageCall("noSuchNamespace.getToken", null)).getInt("code"))
        assertEquals(-1, common("getSomething", "{not json").getInt("code"))
        val bridge = shadowOf(page.view as WebView).getJavascriptInterface("_dsbridge")
        // `_dsbridge.call` is invoked directly through reflection, so the malformed argument
        // reaches the bridge raw, without pageCall's wrapping.
        val raw = bridge.javaClass.getMethod("call", String::class.java, String::class.java).invoke(bridge, "common.getToken", "not json")
        assertEquals(-1, JSONObject(raw as String).getInt("code"))
        // After all those failures a valid call still answers code 0, so a bad call leaves the
        // bridge usable.
        assertEquals(0, common("getToken").getInt("code"))
    }

    /** Back asks the page (`_hasJavascriptMethod("nativeGoBack")`); the page's answer comes through `_dsbridge.returnValue`. */
    private fun pressBackAndAnswer(pageHasGoBack: Boolean) {
        // Pressing back makes native ask the page, through `_hasJavascriptMethod`, whether it has
        // nativeGoBack; the name asked for must be exactly that.
        assertEquals("nativeGoBack", page.answerTo("_hasJavascriptMethod") { web.onBackPressed() })
        // The question went out as `window._handleMessageFromNative(<json>)`. Stripping that
        // wrapper leaves the message whose callbackId the answer must carry back.
        val ask = JSONObject(page.lastScript()!!.removePrefix("window._handleMessageFromNative(").removeSuffix(")"))
        val bridge = shadowOf(page.view as WebView).getJavascriptInterface("_dsbridge")
        // Answers as the page would. `complete: true` ends the callback, and `data` says whether
        // the page has nativeGoBack.
        bridge.javaClass.getMethod("returnValue", Any::class.java)
            .invoke(bridge, JSONObject().put("id", ask.getInt("callbackId")).put("data", pageHasGoBack).put("complete", true).toString())
    }

    @Test
    fun backAsksThePageWhichGoesBackItselfOrLetsTheScreenClose() {
        // When the page says it has nativeGoBack, native calls it, so the page handles back and
        // the screen stays open.
        page.answerTo("nativeGoBack") { pressBackAndAnswer(true) }
        assertFalse(web.isFinishing)

        // When the page says it has none, back closes the screen.
        pressBackAndAnswer(false)
        assertTrue(web.isFinishing)
    }
}
