/*
 * View model with no state of its own beyond BaseViewModel, built through its no-argument
 * constructor.
 */
package com.belnefen.platformhybridapp.ui.settings;

import com.belnefen.platformhybridapp.base.BaseViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

@HiltViewModel
public final class SettingsVM extends BaseViewModel {

    @Inject
    public SettingsVM() {
    }
}
