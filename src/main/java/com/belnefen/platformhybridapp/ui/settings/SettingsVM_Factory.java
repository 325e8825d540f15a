/*
 * Dagger factory for SettingsVM. get() delegates to newInstance(), which builds a new SettingsVM
 * on each call. create() returns one shared factory rather than a new one.
 */
package com.belnefen.platformhybridapp.ui.settings;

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
public final class SettingsVM_Factory implements Factory<SettingsVM> {
  @Override
  public SettingsVM get() {
    return newInstance();
  }

  public static SettingsVM_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingsVM newInstance() {
    return new SettingsVM();
  }

  // Lazy holder. The JVM initializes this class, and so builds INSTANCE, only on the first
  // create() call, and does it once.
  private static final class InstanceHolder {
    private static final SettingsVM_Factory INSTANCE = new SettingsVM_Factory();
  }
}
