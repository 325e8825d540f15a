/*
 * Logs each request's method and URL, then the response code and the start of its body, at debug
 * level.
 */
package com.belnefen.platformhybridapp.net.interceptors

import com.blankj.utilcode.util.LogUtils
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 打印每个请求及其响应
 */
class RequestLogInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        LogUtils.d("请求：${request.method()} ${request.url()}")
        val response = chain.proceed(request)
        // peekBody读取副本，原响应体保持可读
        LogUtils.d("响应：${response.code()} ${request.url()}\n${response.peekBody(1024 * 1024).string()}")
        return response
    }
}
