/*
 * Yields the activity's default ViewModel factory on each call, as a zero-argument function.
 */
package com.belnefen.platformhybridapp.ui.web

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
