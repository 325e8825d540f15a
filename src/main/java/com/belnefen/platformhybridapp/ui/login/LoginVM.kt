/*
 * Signs a user in and stores the resulting tokens, exposing results to the UI through two LiveData
 * streams. Account login first checks the SMS-style verify code against the account service, and
 * only then posts the account and password to an OAuth 2.0 token endpoint using the password
 * grant. WeChat login skips that check and posts its auth code to a second token endpoint. Each
 * request shows a dialog loading state first and resets it to Success in a finally block. Both
 * login paths write the refresh token and a strategy constant into GlobalData, and publish
 * "tokenType accessToken" to the same login LiveData.
 */
package com.belnefen.platformhybridapp.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeNetLife
import com.drake.net.Get
import com.drake.net.Post
import com.belnefen.platformhybridapp.base.BaseViewModel
import com.belnefen.platformhybridapp.common.GlobalConstant
import com.belnefen.platformhybridapp.common.GlobalData
import com.belnefen.platformhybridapp.common.JsonKey
import com.belnefen.platformhybridapp.common.expand.appToast
import com.belnefen.platformhybridapp.net.urls.AccountUrls
import com.belnefen.platformhybridapp.widgets.LoadStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

@HiltViewModel
class LoginVM @Inject constructor() : BaseViewModel() {

    /**
     * Form fields the UI fills before calling login or sendVerifyCode; login needs all three
     * non-empty, while sendVerifyCode needs only account.
     */
    var account = ""
    var password = ""
    var verifyCode = ""

    /**
     * 发送验证码结果
     */
    private val _sendVerifyCodeResultLiveData = MutableLiveData<String>()
    /**
     * Emits an empty string when the code was sent, and otherwise the server's userMessage, so
     * observers tell success apart by emptiness.
     */
    var sendVerifyCodeResultData: LiveData<String> = _sendVerifyCodeResultLiveData

    /**
     * 登录结果
     */
    private val _loginResultLiveData = MutableLiveData<String>()
    /**
     * Emits an Authorization-style value, for example "Bearer abc123"; if both fields are absent
     * it is a single space.
     */
    var loginResultLiveData: LiveData<String> = _loginResultLiveData

    /**
     * 登录
     */
    fun login() {
        // If any field is empty, nothing happens: no loading state, request or toast.
        if (account.isNotEmpty() && verifyCode.isNotEmpty() && password.isNotEmpty()) {
            switchLoadStatus(LoadStatus.DialogLoading())
            scopeNetLife {
                // The verify code is checked first; the token request is made only when this
                // response has status 200.
                val verifyResult = Get<JsonObject>(AccountUrls.VerifyCode) {
                    addQuery("userName", account)
                    addQuery("validCode", verifyCode)
                    addQuery("clientId", "YOUR_CLIENT_ID")
                }.await()
                // A missing "status" key gives null and falls through to the else branch, which
                // toasts userMessage.
                val status = verifyResult["status"]?.jsonPrimitive?.int
                when (status) {
                    200 -> {
                        // Form-encoded OAuth 2.0 password grant; offline_access in the scope is
                        // what asks for a refresh token.
                        val tokenResult = Post<JsonObject>("https://login-tenant.example/tenant.example/oauth2/v2.0/token?p=b2c_1a_ropc") {
                            param("username", account)
                            param("password", password)
                            param("client_id", "YOUR_CLIENT_ID")
                            param("scope", "openid offline_access https://tenant.example/YOUR_API_APP_ID/access_as_user")
                            param("grant_type", "password")
                            param("response_type", "token id_token")
                        }.await()
                        // On a token error only a toast appears, so loginResultLiveData stays
                        // unchanged and observers get no event.
                        if (tokenResult.containsKey("error")) {
                            appToast(tokenResult["error_description"]?.jsonPrimitive?.content ?: "")
                        } else {
                            val accessToken = tokenResult[JsonKey.AccessToken]?.jsonPrimitive?.content ?: ""
                            val tokenType = tokenResult[JsonKey.TokenType]?.jsonPrimitive?.content ?: ""
                            val refreshToken = tokenResult[JsonKey.RefreshToken]?.jsonPrimitive?.content ?: ""
                            GlobalData.refreshToken = refreshToken
                            GlobalData.ropcStrategy = GlobalConstant.B2CAppROPCStrategy
                            _loginResultLiveData.value = "$tokenType $accessToken"
                        }
                    }
                    else -> {
                        val userMessage = verifyResult["userMessage"]?.jsonPrimitive?.content ?: ""
                        appToast(userMessage)
                    }
                }
            }.finally {
                // Runs whether the scope completes or fails, so the loading dialog is always
                // cleared.
                switchLoadStatus(LoadStatus.Success)
            }
        }
    }

    /**
     * 发送验证码
     */
    fun sendVerifyCode() {
        if (account.isNotEmpty()) {
            switchLoadStatus(LoadStatus.DialogLoading())
            scopeNetLife {
                val res = Get<JsonObject>(AccountUrls.SendVerifyCode) {
                    addQuery("userName", account)
                    addQuery("clientId", "YOUR_CLIENT_ID")
                }.await()
                when (res["status"]?.jsonPrimitive?.int) {
                    200 -> {
                        _sendVerifyCodeResultLiveData.value = ""
                    }
                    else -> {
                        val userMessage = res["userMessage"]?.jsonPrimitive?.content ?: ""
                        _sendVerifyCodeResultLiveData.value = userMessage
                    }
                }
            }.finally {
                switchLoadStatus(LoadStatus.Success)
            }
        }
    }

    /**
     * 微信登录
     */
    fun wechatLogin(authCode : String) {
        // An empty auth code is ignored without any feedback.
        if (authCode.isNotEmpty()){
            switchLoadStatus(LoadStatus.DialogLoading())
            scopeNetLife {
                // The auth code is sent in the password field, under a fixed username, to a token
                // endpoint separate from the one used for account login.
                val tokenResult = Post<JsonObject>("https://login-tenant.example/tenant.example/oauth2/v2.0/token?p=b2c_1a_wxropc") {
                    param("password", authCode)
                    param("username", "new_platform_hybrid_app")
                    param("client_id", "YOUR_CLIENT_ID")
                    param("scope", "openid offline_access https://tenant.example/YOUR_API_APP_ID/access_as_user")
                    param("grant_type", "password")
                    param("response_type", "token id_token")
                }.await()
                if (tokenResult.containsKey("error")) {
                    appToast(tokenResult["error_description"]?.jsonPrimitive?.content ?: "")
                } else {
                    val accessToken = tokenResult[JsonKey.AccessToken]?.jsonPrimitive?.content ?: ""
                    val tokenType = tokenResult[JsonKey.TokenType]?.jsonPrimitive?.content ?: ""
                    val refreshToken = tokenResult[JsonKey.RefreshToken]?.jsonPrimitive?.content ?: ""
                    GlobalData.refreshToken = refreshToken
                    // An exception from this assignment is printed and swallowed, so the login
                    // result is still published below.
                    try{
                        GlobalData.ropcStrategy = GlobalConstant.B2CWechatROPCStrategy
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    _loginResultLiveData.value = "$tokenType $accessToken"
                }
            }.finally {
                switchLoadStatus(LoadStatus.Success)
            }
        }
    }
}
