/*
 * The states that BaseLayout.switchViewStatus handles. BaseLayout ignores DialogLoading, and Error
 * supplies the text for the error layout.
 */
package com.belnefen.platformhybridapp.widgets

sealed class LoadStatus {
    object Loading : LoadStatus()
    object Success : LoadStatus()
    object Empty : LoadStatus()
    class Error(val errorMessage: CharSequence) : LoadStatus()
    class DialogLoading(val message: String = "") : LoadStatus()
}
