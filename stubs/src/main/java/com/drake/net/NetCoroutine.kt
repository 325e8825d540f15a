// Stands in for drake Net's request functions Get/Post (com.drake.net): start the request at once on
// Dispatchers.IO in the calling scope and return its converted body as a Deferred.
package com.drake.net

import com.drake.net.request.BodyRequest
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified M> CoroutineScope.Get(path: String, noinline block: UrlRequest.() -> Unit = {}): Deferred<M> =
    async(Dispatchers.IO) { UrlRequest(path).apply(block).execute(typeOf<M>().javaType) }

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified M> CoroutineScope.Post(path: String, noinline block: BodyRequest.() -> Unit = {}): Deferred<M> =
    async(Dispatchers.IO) { BodyRequest(path).apply(block).execute(typeOf<M>().javaType) }
