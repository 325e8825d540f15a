/*
 * Runs view model work in a coroutine with one standard error path. request launches in
 * viewModelScope, so the job is cancelled when the view model is cleared. It first checks
 * connectivity, then runs block, sends a thrown error either to onError or to a toast plus
 * LoadStatus.Success, and finally runs onComplete. workInIO lets block move blocking work to the
 * IO dispatcher and get its result back in the caller's context.
 */
package com.belnefen.platformhybridapp.common.expand

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.belnefen.platformhybridapp.R
import com.belnefen.platformhybridapp.base.BaseViewModel
import com.belnefen.platformhybridapp.widgets.LoadStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @Description
 * request是运行在UI主线程中的,但是request里面的实现可能运行在IO线程或者子线程
 */
fun BaseViewModel.request(
    block: suspend CoroutineScope.() -> Unit,
    onError: ((Throwable) -> Unit)? = null,
    onComplete: (() -> Unit)? = null
): Job {
    // Errors from block are caught below, so this handler only logs what escapes, such as a throw
    // from onError or onComplete.
    val exceptionHandler =
        CoroutineExceptionHandler { coroutineContext, throwable ->
            LogUtils.e("BaseViewModel.launch异常捕获：\n$throwable")
        }
    return viewModelScope.launch(exceptionHandler) {
        //这里通过使用 viewModelScope 的 launch 函数来创建一个协程，并使用 exceptionHandler 处理异常。
        if (!NetworkUtils.isConnected()) {
            val message = StringUtils.getString(R.string.no_network)
            // Offline, block and onError never run. The screen gets an Error status with the
            // no-network text, and onComplete still runs so callers can end their own loading
            // state.
            switchLoadStatus(LoadStatus.Error(message))
            onComplete?.invoke()
            return@launch
        }
        try {
            block()
        } catch (e: Throwable) {
            // Cancellation is no error: it ends the coroutine without a toast or the callbacks.
            if (e is CancellationException) throw e
            e.printStackTrace()
            // A custom onError takes over fully, so the load status is not reset here.
            if (onError != null) {
                onError.invoke(e)
            } else {
                val message = e.localizedMessage ?: StringUtils.getString(R.string.unknown_error)
                appToast(message)
                switchLoadStatus(LoadStatus.Success)
            }
        }
        // Reached after success or a handled error, but not after cancellation, which is rethrown
        // above.
        onComplete?.invoke()
    }
}


/**
 * Runs block on the IO dispatcher and resumes the caller's context with its result.
 */
suspend inline fun <T> workInIO(crossinline block: suspend () -> T): T =
    withContext(Dispatchers.IO) {
        block()
    }
