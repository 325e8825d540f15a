/*
 * Entry point installed in the activity component. Hilt_DebugSettingsAct casts its component to
 * this type to inject a DebugSettingsAct.
 */
package com.belnefen.platformhybridapp.ui.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DebugSettingsAct.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DebugSettingsAct_GeneratedInjector {
  void injectDebugSettingsAct(DebugSettingsAct debugSettingsAct);
}
