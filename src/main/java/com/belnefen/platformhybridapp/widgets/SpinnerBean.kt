/*
 * A Parcelable, serializable id and name pair used as a SelectBaseBean. A null id is read as 0 and
 * a null name as empty text.
 */
package com.belnefen.platformhybridapp.widgets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class SpinnerBean(
    val id: Int? = 0,
    val name: String? = "", ) : SelectBaseBean, Parcelable {
    override fun getID(): String {
        return (id ?: 0).toString()
    }

    override fun getShowText(): String {
        return name ?: ""
    }
}
