/*
 * Adds the stored access token to outgoing requests and, when a response comes back 401, refreshes
 * the token and replays the request once. intercept builds the authorized request through
 * generateNewRequest and checks the response with isTokenExpired. On a 401 it calls refreshToken,
 * which posts the refresh token on its own client and writes the new pair into GlobalData through
 * updateTokenByResponse and updateToken. Each caller passes the token that was current when its
 * 401 arrived, and only a caller whose value still matches GlobalData performs the network
 * refresh. A missing refresh token, a non-200 reply or an empty body ends in reLogin.
 */
package com.belnefen.platformhybridapp.net.interceptors

import android.util.Log
import com.belnefen.platformhybridapp.common.GlobalData
import com.belnefen.platformhybridapp.common.JsonKey
import com.belnefen.platformhybridapp.common.expand.appToast
import com.belnefen.platformhybridapp.common.expand.logout
import com.belnefen.platformhybridapp.net.SSLSocketGenerator
import java.io.IOException
import java.nio.charset.Charset
import java.security.KeyStore
import javax.inject.Inject
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

class TokenInterceptor @Inject constructor() : Interceptor {
    /**
     * Empty array used only as the monitor for the refresh block.
     */
    private val lock = byteArrayOf()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // With an empty token the request passes through untouched, so no refresh is tried before
        // login.
        return if (GlobalData.accessToken.isNotEmpty()) {
            val newRequest = generateNewRequest(request)
            val response = chain.proceed(newRequest)
            // Only one retry is made, and the second response is returned as is, even if it is
            // also 401.
            if (isTokenExpired(response)) {
                // The 401 is closed first, so its connection is free for the retry.
                response.close()
                //同步请求方式，获取最新的Token
                refreshToken(GlobalData.accessToken)
                //重新生成请求
                val newRequest = generateNewRequest(request)
                //重新请求
                chain.proceed(newRequest)
            } else {
                response
            }
        } else {
            chain.proceed(request)
        }
    }

    /**
     * 获取最新的token
     *
     * @param oldAccessToken 原请求的accessToken
     */
    @Synchronized
    private fun refreshToken(oldAccessToken: String) {
        // Example: requests A and B both get a 401 with token T. A refreshes to T2, then B, once
        // it holds the lock, sees T2 ≠ T and returns without a call.
        if (oldAccessToken == GlobalData.accessToken) {
            //这里存在同步问题，同一时间会存在多个请求去获取刷新的token，需要加上锁保证同一时间只能有一个请求去获取刷新的token
            synchronized(lock) { //多个请求从这里同步等待
                //检查token是否被刷新，这里加锁是一个排队过程，等前面的请求刷新完并保存最新的accessToken后，其他的请求会接着往下执行
                if (oldAccessToken == GlobalData.accessToken) {
                    val refreshToken = GlobalData.refreshToken
                    if (refreshToken.isEmpty()) {
                        //如果refreshToken为空则重新登录
                        reLogin()
                        return
                    }
                    Log.d(
                        TokenInterceptor::class.java.name,
                        "token失效了，开始重新获取token"
                    )
                    // A fresh client without this interceptor, so the token call cannot loop back
                    // into intercept.
                    val builder = OkHttpClient.Builder()
                    val trustManagerFactory: TrustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    // A null KeyStore loads the platform's default trusted certificates, and the
                    // first manager is cast to X509TrustManager.
                    trustManagerFactory.init(null as KeyStore?)
                    val trustManagers = trustManagerFactory.trustManagers
                    val trustManager: X509TrustManager = trustManagers[0] as X509TrustManager
                    builder.sslSocketFactory(SSLSocketGenerator.getSSLSocketFactory(), trustManager)

                    /**
                     * 同步请求获取token
                     * 其中client_id,scope,grant_type都是写死的值
                     */
                    val privateClient = builder.build()
                    // The scope value sent is only the last space-separated item of that string.
                    val formBody = FormBody.Builder()
                        .add("refresh_token", refreshToken)
                        .add("client_id", "<CLIENT_ID>")
                        .add("scope", "openid offline_access https://tenant.example/<API_APP_ID>/access_as_user".split(" ").last())
                        .add("grant_type", "refresh_token")
                        .build()
                    // The p query parameter comes from GlobalData.ropcStrategy at call time.
                    val call = privateClient.newCall(
                        Request.Builder()
                            .post(formBody)
                            .url("https://login.tenant.example/tenant.example/oauth2/v2.0/token?p=" + GlobalData.ropcStrategy)
                            .build()
                    )
                    // execute blocks this thread, and use closes the response even if parsing
                    // throws.
                    val response = call.execute()
                    response.use { updateTokenByResponse(it) }
                }
            }
        }
    }

    private fun generateNewRequest(request: Request): Request {
        val newBuilder = request.newBuilder()
        // addHeader appends, so any Authorization header already on the original request stays
        // alongside this one.
        newBuilder.addHeader("Authorization", GlobalData.accessToken)
        newBuilder.addHeader("BearerToken", GlobalData.accessToken)
        return newBuilder.build()
    }

    @Throws(IOException::class, JSONException::class)
    private fun updateTokenByResponse(response: Response) {
        // A 200 body that has an error field leaves the stored tokens unchanged and does not log
        // out.
        if (200 == response.code()) {
            val responseBody = response.body()
            val tokenResult = responseBody?.string()
            if (tokenResult != null) {
                val jsonObject = JSONObject(tokenResult)
                if (!jsonObject.has("error")) {
                    val accessToken = jsonObject.optString(JsonKey.AccessToken,"")
                    val tokenType = jsonObject.optString(JsonKey.TokenType,"")
                    val newToken = jsonObject.optString(JsonKey.RefreshToken,"")//返回一个最新的token
                    // Example: type "Bearer" and token "abc" give "Bearer abc", which
                    // generateNewRequest sends verbatim.
                    val tokenStr = "$tokenType $accessToken"
                    updateToken(tokenStr, newToken)
                }
            } else {
                reLogin()
            }
        } else {
            reLogin()
        }
    }

    private fun reLogin() {
        appToast("您的登录状态已失效，请重新登录")
        logout()
    }

    /**
     * Missing response fields arrive as empty strings, so an absent refresh token leads to reLogin
     * on the next expiry.
     */
    private fun updateToken(token: String, refreshToken: String) {
        GlobalData.accessToken = token
        GlobalData.refreshToken = refreshToken
    }

    private fun isTokenExpired(response: Response): Boolean {
        return response.code() == 401
    }

    @Throws(IOException::class)
    private fun copyBuffer(response: ResponseBody?): String? {
        // request(Long.MAX_VALUE) buffers the whole body, and reading a clone leaves the original
        // body readable.
        val responseBody = response?.source()
        responseBody?.request(Long.MAX_VALUE)
        val buffer = responseBody?.buffer ?: return null
        val clone = buffer.clone()
        return clone?.readString(Charset.defaultCharset())
    }

    @Throws(JSONException::class)
    private fun getStatusCode(responseJson: String?): Int {
        // Defaults to 200 without JSON, and getInt throws JSONException if status is missing or
        // not numeric.
        var status = 200
        if (responseJson != null) {
            val statusRoot = JSONObject(responseJson)
            status = statusRoot.getInt("status") // 得到状态码
        }
        return status
    }
}
