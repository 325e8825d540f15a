/*
 * Hands out the activity's own ViewModel store on each call, as a zero-argument function.
 */
package com.belnefen.platformhybridapp.ui.web

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
