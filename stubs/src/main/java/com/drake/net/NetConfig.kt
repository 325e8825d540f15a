// Stands in for drake Net's NetConfig (com.github.liangjingkanji:Net, not served here): the host that
// relative request paths are joined to, the OkHttp client requests run with, the converter that turns
// response bodies into models and the handler that network scopes give their errors to.
package com.drake.net

import android.content.Context
import com.drake.net.convert.NetConverter
import com.drake.net.interfaces.NetErrorHandler
import okhttp3.OkHttpClient

object NetConfig {
    var host: String = ""
    var app: Context? = null
    var okHttpClient: OkHttpClient = OkHttpClient()
        private set
    var debug: Boolean = false
        private set

    /** Set by the builder extension `setConverter` inside [initialize]'s block. */
    var converter: NetConverter = NetConverter.DEFAULT

    /** Set by the builder extension `setErrorHandler` inside [initialize]'s block. */
    var errorHandler: NetErrorHandler = object : NetErrorHandler {}

    fun initialize(host: String = "", context: Context? = null, config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        app = context?.applicationContext ?: context ?: app
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }

    /** When on, every request is logged with its response code. */
    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    /** Replaces the client built by [initialize]; the converter and error handler stay. */
    fun setOkHttpClient(client: OkHttpClient) {
        okHttpClient = client
    }
}
