/*
 * A single shared click handler that ignores which view was tapped and opens the debug settings
 * screen through ActivityUtils.
 */
package com.belnefen.platformhybridapp.ui.login

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.belnefen.platformhybridapp.ui.settings.DebugSettingsAct

object DebugSettingsClick : Function1<View, Unit> {
    override fun invoke(view: View) {
        ActivityUtils.startActivity(DebugSettingsAct::class.java)
    }
}
