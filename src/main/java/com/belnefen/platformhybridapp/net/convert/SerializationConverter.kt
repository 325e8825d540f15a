/*
 * Turns an HTTP response into the requested type using the shared Json settings, or into a typed
 * exception chosen by status code. A 2xx body is read once as text and decoded with a serializer
 * looked up for the requested type; a failure in lookup or decoding becomes ConvertException. 4xx
 * and 5xx codes become RequestParamsException and ServerResponseException, each carrying the code
 * as text. Any other code, such as 304, ends in ConvertException.
 */
package com.belnefen.platformhybridapp.net.convert

import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ServerResponseException
import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.Response

/**
 * 使用kotlinx.serialization把响应体解析为请求的类型（如BaseData<T>、JsonObject）
 */
class SerializationConverter : NetConverter {

    companion object {
        val jsonDecoder = Json {
            ignoreUnknownKeys = true // 数据类可以不用声明Json的所有字段
            coerceInputValues = true // 如果Json字段是Null则使用数据类中的默认值
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        val code = response.code()
        when {
            code in 200..299 -> {
                // A missing body yields null rather than an error. Reading it as a string consumes
                // it, so the body cannot be read again.
                val bodyString = response.body()?.string() ?: return null
                return try {
                    jsonDecoder.decodeFromString(serializer(succeed), bodyString) as R
                } catch (e: Exception) {
                    throw ConvertException(response, e.message, e)
                }
            }
            code in 400..499 -> throw RequestParamsException(response, code.toString())
            code >= 500 -> throw ServerResponseException(response, code.toString())
            else -> throw ConvertException(response, "Http status code not within range")
        }
    }
}
