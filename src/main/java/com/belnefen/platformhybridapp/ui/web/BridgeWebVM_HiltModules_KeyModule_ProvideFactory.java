/*
 * Supplies the String key for BridgeWebVM that BridgeWebVM_HiltModules.KeyModule provides,
 * qualified as an entry of Hilt's view-model key set; create returns a shared singleton and get
 * delegates to provide.
 */
package com.belnefen.platformhybridapp.ui.web;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BridgeWebVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BridgeWebVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // A null from KeyModule.provide makes checkNotNullFromProvides throw a NullPointerException
  // instead of passing null on as a key.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BridgeWebVM_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final BridgeWebVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new BridgeWebVM_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
