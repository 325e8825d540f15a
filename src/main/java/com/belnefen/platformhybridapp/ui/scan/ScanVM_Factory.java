/*
 * Dagger factory for ScanVM. get() and newInstance() each return a new ScanVM, while create()
 * always returns the same factory.
 */
package com.belnefen.platformhybridapp.ui.scan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScanVM_Factory implements Factory<ScanVM> {
  @Override
  public ScanVM get() {
    return newInstance();
  }

  public static ScanVM_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScanVM newInstance() {
    return new ScanVM();
  }

  // The holder class builds the single factory on the first create() call, and class
  // initialization rules ensure only one is ever made.
  private static final class InstanceHolder {
    private static final ScanVM_Factory INSTANCE = new ScanVM_Factory();
  }
}
