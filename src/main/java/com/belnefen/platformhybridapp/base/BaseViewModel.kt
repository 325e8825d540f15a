/*
 * Gives each view model one observable load status: subclasses write it through switchLoadStatus,
 * and BaseVBVMActivity observes loadStatus.
 */
package com.belnefen.platformhybridapp.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belnefen.platformhybridapp.widgets.LoadStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * 所有ViewModel的基类：页面的加载状态由Activity观察
 */
@HiltViewModel
open class BaseViewModel @Inject constructor() : ViewModel() {

    private val _loadStatus = MutableLiveData<LoadStatus>()
    val loadStatus: LiveData<LoadStatus> = _loadStatus

    /**
     * This uses setValue, so it must be called on the main thread; request calls it from
     * viewModelScope, which runs there.
     */
    fun switchLoadStatus(loadStatus: LoadStatus) {
        _loadStatus.value = loadStatus
    }
}
