/*
 * Builds FirstPageVM instances for Dagger: create hands out one shared factory, and every get call
 * returns a fresh view model through newInstance.
 */
package com.belnefen.platformhybridapp.ui.splash;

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
public final class FirstPageVM_Factory implements Factory<FirstPageVM> {
  @Override
  public FirstPageVM get() {
    return newInstance();
  }

  public static FirstPageVM_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirstPageVM newInstance() {
    return new FirstPageVM();
  }

  // The holder class loads on the first create call, so the single factory is made lazily and
  // without locking.
  public static final class InstanceHolder {
    private static final FirstPageVM_Factory INSTANCE = new FirstPageVM_Factory();

    private InstanceHolder() {}
  }
}
