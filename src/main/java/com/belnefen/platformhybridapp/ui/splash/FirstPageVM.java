/*
 * ViewModel for the first page with no state or dependencies of its own beyond BaseViewModel.
 */
package com.belnefen.platformhybridapp.ui.splash;

import com.belnefen.platformhybridapp.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class FirstPageVM extends BaseViewModel {

    @Inject
    public FirstPageVM() {
        // 不操作
    }

}
