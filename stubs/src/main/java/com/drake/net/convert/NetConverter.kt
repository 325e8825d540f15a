// Stands in for drake Net's NetConverter (com.drake.net.convert): judges a response and turns it into the
// model type a request asked for (`succeed` is that type, e.g. typeOf<T>().javaType).
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import okhttp3.Response
import java.lang.reflect.Type

interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object {
        /** Used until one is configured: answers String requests with the body text. */
        val DEFAULT = object : NetConverter {
            // Converts only String; Net's own DEFAULT also returns types such as Response,
            // ByteArray and File.
            @Suppress("UNCHECKED_CAST")
            override fun <R> onConvert(succeed: Type, response: Response): R? =
                if (succeed == String::class.java) response.body()?.string() as R?
                else throw ConvertException(response, "no converter configured for $succeed")
        }
    }
}
