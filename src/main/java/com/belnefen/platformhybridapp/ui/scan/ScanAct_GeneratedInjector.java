/*
 * Entry point installed in the activity component. Hilt_ScanAct casts its component to this type
 * and calls injectScanAct on itself.
 */
package com.belnefen.platformhybridapp.ui.scan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ScanAct.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ScanAct_GeneratedInjector {
  void injectScanAct(ScanAct scanAct);
}
