/*
 * Mutable serializable user record whose three nullable strings default to empty when missing from
 * input.
 */
package com.belnefen.platformhybridapp.pojo.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserInfo(
    @SerialName("account")
    var account: String? = "",
    @SerialName("Id")
    var id: String? = "",
    @SerialName("name")
    var name: String? = ""
)
