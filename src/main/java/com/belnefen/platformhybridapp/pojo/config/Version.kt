/*
 * Holds one app version record that kotlinx.serialization decodes; only applicationType is
 * required.
 */
package com.belnefen.platformhybridapp.pojo.config

import kotlinx.serialization.Serializable

/**
 * A missing key takes its default, but an explicit null stays null.
 */
@Serializable
data class Version(
    val applicationType: Int,
    val applicationTypeStr: String? = "",
    val content: String? = "",
    val downloadUrl: String? = "",
    val isForceUpdate: Boolean? = false,
    val remark: String? = "",
    val updateDateTimeStamp: Long? = 0L,
    val versionNo: String? = ""
)
