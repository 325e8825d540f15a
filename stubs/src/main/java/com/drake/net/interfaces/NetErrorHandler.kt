// Stands in for drake Net's NetErrorHandler (com.drake.net.interfaces): receives the errors of network
// scopes that have no `catch`. The default logs the error and shows its message in a toast.
package com.drake.net.interfaces

import android.util.Log
import android.widget.Toast
import com.drake.net.NetConfig

interface NetErrorHandler {
    /**
     * Shows the raw exception message; Net's default picks its own text for each kind of failure.
     */
    fun onError(e: Throwable) {
        Log.e("Net", "request failed", e)
        NetConfig.app?.let { Toast.makeText(it, e.message ?: e.javaClass.simpleName, Toast.LENGTH_SHORT).show() }
    }
}
