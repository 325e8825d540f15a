/*
 * Fetches ViewModels either from the hosting Activity's store, so fragments of one Activity share
 * an instance, or from any ViewModelStoreOwner, optionally through a factory, and runs
 * BaseViewModel requests while a loading dialog status is shown.
 */
package com.belnefen.platformhybridapp.common.expand

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.scopeNetLife
import com.belnefen.platformhybridapp.base.BaseViewModel
import com.belnefen.platformhybridapp.widgets.LoadStatus
import kotlinx.coroutines.CoroutineScope

/**
 * 获取Activity ViewModel 作用域的ViewModel
 */
inline fun <reified VM : ViewModel> Fragment.getShareViewModel(factory: ViewModelProvider.Factory? = null): VM =
    if (factory == null) {
        // requireActivity throws if the fragment is not attached, so call this only after
        // attachment.
        ViewModelProvider(requireActivity()).get(VM::class.java)
    } else {
        ViewModelProvider(requireActivity(), factory).get(VM::class.java)
    }

/**
 * 获取Fragment ViewModel作用域的ViewModel
 */
inline fun <reified VM : ViewModel> ViewModelStoreOwner.getViewModel(factory: ViewModelProvider.Factory? = null): VM =
    if (factory == null) {
        ViewModelProvider(this).get(VM::class.java)
    } else {
        ViewModelProvider(this, factory).get(VM::class.java)
    }

/**
 * 显示加载对话框并执行请求，结束后（无论成功与否）退出加载
 */
fun BaseViewModel.requestWithDialog(
    block: suspend CoroutineScope.() -> Unit
) {
    switchLoadStatus(LoadStatus.DialogLoading())
    scopeNetLife {
        block()
    }.finally {
        // Runs once block ends, failed or not, so the dialog status set before launch is always
        // reset to Success.
        switchLoadStatus(LoadStatus.Success)
    }
}
