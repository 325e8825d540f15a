/*
 * Coroutine-scope error handler that ignores both the scope and the throwable and only calls
 * onError.
 */
package com.belnefen.platformhybridapp.ui.web

import com.drake.net.scope.AndroidScope

internal class SelectSingleFileCatch(
    private val onError: () -> Unit
) : (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, throwable: Throwable) {
        onError()
    }
}
