/*
 * Serializable wrapper whose nullable list defaults to empty when the key is absent.
 */
package com.belnefen.platformhybridapp.pojo.user

import kotlinx.serialization.Serializable

@Serializable
data class UserIdentityList(
    val list: List<UserIdentity>? = listOf()
)
