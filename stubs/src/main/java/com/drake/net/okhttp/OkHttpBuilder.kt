// Stands in for drake Net's OkHttpClient.Builder extensions (com.drake.net.okhttp): called inside
// NetConfig.initialize's block, they record the converter and the error handler into NetConfig.
package com.drake.net.okhttp

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.interfaces.NetErrorHandler
import okhttp3.OkHttpClient

fun OkHttpClient.Builder.setConverter(converter: NetConverter): OkHttpClient.Builder = apply {
    NetConfig.converter = converter
}

fun OkHttpClient.Builder.setErrorHandler(handler: NetErrorHandler): OkHttpClient.Builder = apply {
    NetConfig.errorHandler = handler
}
