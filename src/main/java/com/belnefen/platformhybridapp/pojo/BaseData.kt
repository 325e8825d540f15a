/*
 * Serializable response wrapper holding code and message strings, an optional error code and a
 * nullable payload of type T.
 */
package com.belnefen.platformhybridapp.pojo

import kotlinx.serialization.Serializable

@Serializable
open class BaseData<T> {
    var code: String = ""
    var message: String = ""
    var errCode: String? = ""
    var data: T? = null
}
