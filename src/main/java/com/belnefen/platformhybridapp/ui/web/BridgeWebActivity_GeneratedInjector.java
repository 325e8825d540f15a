/*
 * Entry point in the activity component, which Hilt_BridgeWebActivity casts to this interface to
 * inject BridgeWebActivity.
 */
package com.belnefen.platformhybridapp.ui.web;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = BridgeWebActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BridgeWebActivity_GeneratedInjector {
  /**
   * Called at most once per activity instance, guarded by the injected flag.
   */
  void injectBridgeWebActivity(BridgeWebActivity bridgeWebActivity);
}
