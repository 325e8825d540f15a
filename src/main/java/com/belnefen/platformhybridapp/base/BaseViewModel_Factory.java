/*
 * Supplies BaseViewModel instances to Dagger: get() delegates to newInstance(), which calls the
 * no-argument constructor, so each call yields a new object. The factory holds no state, so
 * create() always returns the single shared copy kept in InstanceHolder.
 */
package com.belnefen.platformhybridapp.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseViewModel_Factory implements Factory<BaseViewModel> {
  @Override
  public BaseViewModel get() {
    return newInstance();
  }

  public static BaseViewModel_Factory create() {
    return InstanceHolder.instance();
  }

  public static BaseViewModel newInstance() {
    return new BaseViewModel();
  }

  /**
   * INSTANCE is built when this holder class is first initialized, on the first call to
   * instance().
   */
  public static final class InstanceHolder {
    private static final BaseViewModel_Factory INSTANCE = new BaseViewModel_Factory();

    private InstanceHolder() {}

    public static BaseViewModel_Factory instance() {
      return INSTANCE;
    }
  }
}
