/*
 * Wraps a plain error action as a scope catch handler. The scope and the thrown error are both
 * ignored.
 */
package com.belnefen.platformhybridapp.ui.web

import com.drake.net.scope.AndroidScope

class SelectMultipleFileCatch(private val onError: () -> Unit) :
    (AndroidScope, Throwable) -> Unit {
    override fun invoke(scope: AndroidScope, error: Throwable) {
        onError()
    }

}
