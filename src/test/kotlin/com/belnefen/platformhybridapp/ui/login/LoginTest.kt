/*
 * Drives the login screen as a user would, against the local servers. It covers field validation,
 * the SMS code request and countdown, password and tvWechatLogin logins, the debug link, and the
 * token refresh layer behind NetConfig's client. Each test starts from freshInstall and the real
 * launcher path. Helpers fill in the fields, follow started activities, read the confirm dialog
 * and fetch the code the servers recorded. Signed-in state is checked through GlobalData and MMKV.
 */
package com.belnefen.platformhybridapp.ui.login

import android.content.pm.PackageInfo
import android.view.View
import androidx.fragment.app.DialogFragment
import com.belnefen.platformhybridapp.R
import com.belnefen.platformhybridapp.StartApp
import com.belnefen.platformhybridapp.common.GlobalData
import com.belnefen.platformhybridapp.common.MMKVHelper
import com.belnefen.platformhybridapp.close
import com.belnefen.platformhybridapp.common.expand.logout
import com.belnefen.platformhybridapp.databinding.ActLoginBinding
import com.belnefen.platformhybridapp.freshInstall
import com.belnefen.platformhybridapp.lastToast
import com.belnefen.platformhybridapp.signIn
import com.belnefen.platformhybridapp.tap
import com.belnefen.platformhybridapp.stubs.StubServers
import com.belnefen.platformhybridapp.ui.web.BridgeWebActivity
import com.belnefen.platformhybridapp.waitUntil
import com.drake.net.NetConfig
import com.tencent.wework.api.WWAPIFactory
import com.tencent.wework.api.model.WWAuthMessage
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var login: LoginActivity
    private lateinit var views: ActLoginBinding

    @Before
    fun openLoginScreen() {
        freshInstall()
        // The cast holds only because nobody is signed in, so the launcher lands on the login
        // screen.
        login = StartApp.launchApp() as LoginActivity
        views = login.mViewBinding
    }

    /**
     * Every call sets all three fields, so the defaults blank out anything a previous call typed.
     */
    private fun type(account: String, password: String = "", code: String = "") {
        views.etAccount.setText(account)
        views.etPassword.setText(password)
        views.etVerifyCode.setText(code)
    }

    /**
     * Removes the next started activity from the application's queue. Each started screen is
     * returned once, and null means none has started since the last call.
     */
    private fun nextScreen() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Null while no dialog with this tag is shown.
     */
    private fun dialogMessage(): String? =
        (login.supportFragmentManager.findFragmentByTag("ConfirmDialog") as DialogFragment?)
            ?.dialog?.findViewById<android.widget.TextView>(R.id.tvMessage)?.text?.toString()

    /** Asks for a code as the user does and returns the one the stand-in "sent by SMS". */
    private fun requestCode(account: String = "zhangsan"): String {
        type(account)
        views.btnGetVerifyCode.tap()
        // Waits until the button label turns into the countdown text, which these tests take as
        // the sign that the request succeeded.
        waitUntil { views.btnGetVerifyCode.text.startsWith("重新获取(") }
        return StubServers.lastSmsCode(account)
    }

    @Test
    fun codeRequestReachesTheServiceAndStartsTheCountdown() {
        assertTrue(requestCode().isNotEmpty())
        assertFalse(views.btnGetVerifyCode.isEnabled)
    }

    @Test
    fun serviceErrorOnCodeRequestShowsInADialog() {
        type("nobody")
        views.btnGetVerifyCode.tap()
        // An account the servers do not know. The error comes back in a dialog, and the button is
        // not locked by a countdown.
        waitUntil { dialogMessage() != null }
        assertTrue(dialogMessage()!!.isNotEmpty())
        assertTrue(views.btnGetVerifyCode.isEnabled)
    }

    @Test
    fun rightLoginStoresTheTokenRemembersTheAccountAndOpensTheWebScreen() {
        val code = requestCode()
        type("zhangsan", "Passw0rd!", code)
        // Checked, so the account name is saved under UserAccount, as asserted below.
        views.cbRemember.isChecked = true
        views.btnLogin.tap()

        waitUntil { GlobalData.accessToken.isNotEmpty() }
        assertEquals(BridgeWebActivity::class.java.name, nextScreen()?.component?.className)
        assertTrue(GlobalData.accessToken.startsWith("Bearer "))
        assertEquals("zhangsan@tenant.example", GlobalData.userInfo.account)
        assertEquals("b2c_1a_ropc", GlobalData.ropcStrategy)
        assertEquals("zhangsan", MMKVHelper.getStringByDefaultStore("UserAccount"))
    }

    @Test
    fun wrongCodeOrPasswordShowsTheServiceMessageAndStays() {
        val code = requestCode()
        type("zhangsan", "Passw0rd!", "000000")
        views.btnLogin.tap()
        waitUntil { lastToast() != null }
        assertEquals("验证码错误", lastToast())
        // Toasts are cleared, so the next wait is for the password error and not the code error
        // still on record.
        ShadowToast.reset()

        // The code from requestCode is still accepted after the failed try, because this time the
        // error names the credentials.
        type("zhangsan", "wrong", code)
        views.btnLogin.tap()
        waitUntil { lastToast() != null }
        assertEquals("AADB2C90225: The username or password provided in the request are invalid.", lastToast())
        assertNull(nextScreen())
        assertEquals("", GlobalData.accessToken)
    }

    @Test
    fun emptyFieldsShowTheirToastAndSendNothing() {
        val before = StubServers.requests().size
        views.btnLogin.tap()
        assertEquals("账号不能为空", lastToast())
        type("zhangsan")
        views.btnLogin.tap()
        assertEquals("密码不能为空", lastToast())
        type("zhangsan", "Passw0rd!")
        views.btnLogin.tap()
        assertEquals("验证码不能为空", lastToast())
        // Each empty field is caught in order (account, password, code) before any request is
        // made. The unchanged request count shows that nothing was sent.
        assertEquals(before, StubServers.requests().size)
    }

    @Test
    fun wechatLoginSaysTheAppIsNotInstalled() {
        views.tvWechatLogin.tap()
        assertEquals("您还未安装企业微信，请安装后再使用企业微信登录功能！", lastToast())
    }

    /** With the WeChat Work app installed, taps 企业微信登录 and lets the app agree with [code]. */
    private fun wechatAgrees(code: String) {
        // Installing the package makes the screen treat the app as present, unlike the test above.
        shadowOf(login.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.wework" })
        views.tvWechatLogin.tap()
        // Hands a success response (errCode 0) carrying the code to the auth request the tap
        // opened. The assert requires answer to report true.
        assertTrue(WWAPIFactory.answer(WWAuthMessage.Resp().apply { errCode = 0; this.code = code }))
    }

    @Test
    fun wechatLoginWithAnIssuedCodeSignsThatUserInAndOpensTheWebScreen() {
        // A code the servers issued for that user, so the login ends with that user's account and
        // the ropc strategy for this kind of login.
        wechatAgrees(StubServers.wechatAuthCode("WangWu"))
        waitUntil { GlobalData.accessToken.isNotEmpty() }
        assertEquals("wangwu@partner.example", GlobalData.userInfo.account)
        assertEquals("b2c_1a_wxropc", GlobalData.ropcStrategy)
        assertEquals(BridgeWebActivity::class.java.name, nextScreen()?.component?.className)
    }

    @Test
    fun wechatLoginWithARefusedCodeShowsTheServiceErrorAndSignsNobodyIn() {
        wechatAgrees("not-issued-by-the-service")
        waitUntil { lastToast() != null }
        assertEquals("AADB2C90225: The WeChat Work code is invalid or expired.", lastToast())
        assertEquals("", GlobalData.accessToken)
        assertNull(nextScreen())
    }

    @Test
    fun debugLinkOpensTheDebugSettings() {
        views.tvDebugSettings.tap()
        assertEquals("com.belnefen.platformhybridapp.ui.settings.DebugSettingsAct", nextScreen()?.component?.className)
        assertEquals(View.VISIBLE, views.tvDebugSettings.visibility)
    }

    @Test
    fun expiredTokenIsRefreshedOnceAndTheRequestRetried() {
        signIn()
        val oldToken = GlobalData.accessToken
        StubServers.expireAccessTokens()
        // Sent straight through NetConfig's client, so the app's interceptors refresh the token
        // rather than a screen doing it.
        val request = Request.Builder().url("https://api.example/v1.0/system-backend/api/VersionNo/getVersionNo?applicationType=1").build()
        val response = NetConfig.okHttpClient.newCall(request).execute()
        // A 200 here means the request went through after the refresh, and the stored token must
        // have changed.
        assertEquals(200, response.code())
        assertNotEquals(oldToken, GlobalData.accessToken)
        assertTrue(GlobalData.accessToken.startsWith("Bearer "))
    }

    @Test
    fun failedRefreshOpensTheLoginScreenAndLogoutKeepsASingleOne() {
        signIn()
        // With the login screen already open, logout clears the session without starting a second
        // login screen.
        logout()
        assertEquals("", GlobalData.accessToken)
        assertNull("the open login screen is kept, no second one", nextScreen())

        // Closed, so the refresh failure below has to start a new login screen.
        login.close()
        signIn()
        StubServers.expireAccessTokens()
        // Both tokens now fail, so the refresh cannot recover.
        StubServers.revokeRefreshTokens()
        val request = Request.Builder().url("https://api.example/v1.0/system-backend/api/VersionNo/getVersionNo?applicationType=1").build()
        NetConfig.okHttpClient.newCall(request).execute()
        // Waited for, because the clearing may happen after execute returns.
        waitUntil { GlobalData.accessToken.isEmpty() }
        assertEquals("", GlobalData.refreshToken)
        assertEquals(LoginActivity::class.java.name, nextScreen()?.component?.className)
        assertEquals("您的登录状态已失效，请重新登录", lastToast())
    }
}
