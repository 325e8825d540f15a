// Stands in for drake Net's AndroidScope (com.drake.net.scope): a scope whose block runs on
// Dispatchers.Main and catches every exception. An error goes to the `catch` block if one is set, else to
// handleError (logged here; network scopes pass it on to NetConfig.errorHandler). `finally` runs after
// the block and everything it started, with the error (null on success, the cancellation if cancelled).
// With a LifecycleOwner the scope is cancelled at its ON_DESTROY; with a parent Job, when that is.
package com.drake.net.scope

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

open class AndroidScope(lifecycleOwner: LifecycleOwner? = null, parent: Job? = null) : CoroutineScope {
    private val job = SupervisorJob(parent)
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job
    private var onCatch: (AndroidScope.(Throwable) -> Unit)? = null
    private var onFinally: (AndroidScope.(Throwable?) -> Unit)? = null
    private val lifecycle = lifecycleOwner?.lifecycle
    private val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) cancel()
    }

    init {
        lifecycle?.addObserver(observer)
    }

    /** Starts [block]; the scope runs it once. */
    fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        CoroutineScope(coroutineContext).launch {
            var error: Throwable? = null
            try {
                coroutineScope(block)
            } catch (e: Throwable) {
                error = e
                if (e is CancellationException) throw e
                onCatch?.invoke(this@AndroidScope, e) ?: handleError(e)
            } finally {
                lifecycle?.removeObserver(observer)
                job.complete()
                onFinally?.invoke(this@AndroidScope, error)
            }
        }
        return this
    }

    fun catch(block: AndroidScope.(e: Throwable) -> Unit): AndroidScope {
        onCatch = block
        return this
    }

    fun finally(block: AndroidScope.(e: Throwable?) -> Unit): AndroidScope {
        onFinally = block
        return this
    }

    /** Where an error goes when no `catch` is set; a `catch` block may call it to pass the error on. */
    open fun handleError(e: Throwable) {
        Log.e("AndroidScope", "scope failed", e)
    }
}
