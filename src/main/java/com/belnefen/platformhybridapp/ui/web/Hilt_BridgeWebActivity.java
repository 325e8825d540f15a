/*
 * Base for BridgeWebActivity that wires Hilt into the activity. The constructor registers a
 * context listener that calls inject, and inject reaches the activity component through a lazily
 * built component manager. The default view-model factory is wrapped so that Hilt view models come
 * from that component.
 */
package com.belnefen.platformhybridapp.ui.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.belnefen.platformhybridapp.base.BaseVBVMActivity;
import com.belnefen.platformhybridapp.base.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BridgeWebActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseVBVMActivity<VB, VM> implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile so that the double-checked lock in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // Will be set to true after we inject the Activity
  private boolean injected = false;

  public Hilt_BridgeWebActivity() {
    _initHiltInternal();
  }

  /**
   * Injection runs only when the activity's context becomes available, so fields injected into
   * BridgeWebActivity are still unset during construction.
   */
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final void inject() {
    // The flag is set before injecting, so any later call does nothing, even if the first
    // injection threw.
    if (!injected) {
      injected = true;
      ((BridgeWebActivity_GeneratedInjector)this.generatedComponent()).injectBridgeWebActivity(UnsafeCasts.<BridgeWebActivity>unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, which still serves view models that Hilt does not handle.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
