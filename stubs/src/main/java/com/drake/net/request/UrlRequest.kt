// Stands in for drake Net's request builders (com.drake.net.request): the receivers of Get/Post's blocks.
// `execute` runs the request with NetConfig's OkHttp client and hands the body to NetConfig's converter.
package com.drake.net.request

import android.util.Log
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.HttpFailureException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.URLParseException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** A request without a body: [path] is an absolute URL or a path joined to `NetConfig.host`. */
open class UrlRequest(private val path: String, private val method: String = "GET") {
    private val queries = mutableListOf<Pair<String, String?>>()
    private var clientConfig: (OkHttpClient.Builder.() -> Unit)? = null

    /** Adds a URL query parameter (after any already in the path). */
    fun addQuery(name: String, value: Any?) {
        queries += name to value?.toString()
    }

    /** Adjusts this request's own copy of NetConfig's client (`newBuilder()`). */
    fun setClient(block: OkHttpClient.Builder.() -> Unit) {
        clientConfig = block
    }

    protected open fun body(): RequestBody? = null

    /**
     * Runs the request (blocking the calling thread; cancelling the coroutine cancels the call) and
     * converts the body to [type]. Connect errors become NetConnectException, timeouts
     * NetSocketTimeoutException, other I/O failures HttpFailureException (UnknownHostException is left
     * as it is); the converter judges the status code (the app's raises RequestParamsException for 4xx and
     * ServerResponseException for 5xx); anything it throws that is not a NetException becomes
     * ConvertException.
     */
    suspend fun <M> execute(type: Type): M {
        val url = (HttpUrl.parse(path) ?: HttpUrl.parse(NetConfig.host.trimEnd('/') + "/" + path.trimStart('/')))
            ?.newBuilder()?.apply { queries.forEach { (name, value) -> addQueryParameter(name, value) } }?.build()
            ?: throw URLParseException("$path (host: ${NetConfig.host})")
        val request = Request.Builder().url(url).method(method, body()).build()
        val client = clientConfig?.let { NetConfig.okHttpClient.newBuilder().apply(it).build() } ?: NetConfig.okHttpClient
        val call = client.newCall(request)
        val response = try {
            suspendCancellableCoroutine<Response> { cont ->
                cont.invokeOnCancellation { call.cancel() }
                cont.resumeWith(runCatching { call.execute() })
            }
        } catch (e: NetException) {
            throw e
        } catch (e: UnknownHostException) {
            throw e
        } catch (e: SocketTimeoutException) {
            throw NetSocketTimeoutException(request, e.message, e)
        } catch (e: ConnectException) {
            throw NetConnectException(request, e.message, e)
        } catch (e: IOException) {
            throw HttpFailureException(request, e.message, e)
        }
        if (NetConfig.debug) Log.d("Net", "${request.method()} $url -> ${response.code()}")
        response.use {
            try {
                @Suppress("UNCHECKED_CAST")
                return NetConfig.converter.onConvert<M>(type, response) as M
            } catch (e: NetException) {
                throw e
            } catch (e: Exception) {
                throw ConvertException(response, e.message, e)
            }
        }
    }
}

/** A POST request: a form of [param] fields, or a [json] body. */
class BodyRequest(path: String) : UrlRequest(path, "POST") {
    private val form = FormBody.Builder()
    private var json: String? = null

    fun param(name: String, value: String?) {
        if (value != null) form.add(name, value)
    }

    fun json(body: String) {
        json = body
    }

    override fun body(): RequestBody =
        json?.let { RequestBody.create(MediaType.get("application/json; charset=utf-8"), it) } ?: form.build()
}
