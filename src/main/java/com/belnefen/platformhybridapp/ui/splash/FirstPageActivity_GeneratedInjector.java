/*
 * Entry point in the activity component, which Hilt_FirstPageActivity casts to this interface to
 * inject FirstPageActivity.
 */
package com.belnefen.platformhybridapp.ui.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FirstPageActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FirstPageActivity_GeneratedInjector {
  /**
   * Called at most once per activity instance, guarded by the injected flag.
   */
  void injectFirstPageActivity(FirstPageActivity firstPageActivity);
}
