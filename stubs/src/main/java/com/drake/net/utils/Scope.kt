// Stands in for drake Net's scope helpers (com.drake.net.utils): scopeLife on a LifecycleOwner (an
// AndroidScope cancelled at ON_DESTROY; its errors do not reach NetConfig.errorHandler) and withIO.
package com.drake.net.utils

import androidx.lifecycle.LifecycleOwner
import com.drake.net.scope.AndroidScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun LifecycleOwner.scopeLife(block: suspend CoroutineScope.() -> Unit): AndroidScope =
    AndroidScope(this).launch(block)

suspend fun <T> withIO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)
