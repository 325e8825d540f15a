// Stands in for drake Net's NetCoroutineScope (com.drake.net.scope): an AndroidScope whose uncaught
// errors (no `catch` set) go to NetConfig.errorHandler.
package com.drake.net.scope

import androidx.lifecycle.LifecycleOwner
import com.drake.net.NetConfig
import kotlinx.coroutines.Job

open class NetCoroutineScope(lifecycleOwner: LifecycleOwner? = null, parent: Job? = null) :
    AndroidScope(lifecycleOwner, parent) {
    override fun handleError(e: Throwable) {
        NetConfig.errorHandler.onError(e)
    }
}
