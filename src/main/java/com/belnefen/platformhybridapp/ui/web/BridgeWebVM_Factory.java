/*
 * Builds BridgeWebVM instances for Dagger: create hands out one shared factory, and every get call
 * returns a fresh view model through newInstance.
 */
package com.belnefen.platformhybridapp.ui.web;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BridgeWebVM_Factory implements Factory<BridgeWebVM> {
  @Override
  public BridgeWebVM get() {
    return newInstance();
  }

  public static BridgeWebVM_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BridgeWebVM newInstance() {
    return new BridgeWebVM();
  }

  // The holder class loads on the first create call, so the single factory is made lazily and
  // without locking.
  public static final class InstanceHolder {
    private static final BridgeWebVM_Factory INSTANCE = new BridgeWebVM_Factory();

    private InstanceHolder() {}
  }
}
