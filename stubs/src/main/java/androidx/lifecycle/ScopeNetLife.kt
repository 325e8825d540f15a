// Stands in for drake Net's ViewModel.scopeNetLife (declared by that library in androidx.lifecycle): a
// NetCoroutineScope (errors without `catch` go to NetConfig.errorHandler) cancelled with viewModelScope,
// i.e. when the ViewModel is cleared.
package androidx.lifecycle

import com.drake.net.scope.NetCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

fun ViewModel.scopeNetLife(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope =
    NetCoroutineScope(parent = viewModelScope.coroutineContext.job).also { it.launch(block) }
