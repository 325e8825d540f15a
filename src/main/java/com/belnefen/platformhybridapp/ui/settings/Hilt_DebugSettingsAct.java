/*
 * Wires Hilt injection into DebugSettingsAct. Its constructor adds a listener that calls inject()
 * once a Context exists. inject() then takes the activity component from componentManager(), casts
 * it to DebugSettingsAct_GeneratedInjector and injects this activity. The manager is built once,
 * on the first call, and reused after that.
 */
package com.belnefen.platformhybridapp.ui.settings;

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

public abstract class Hilt_DebugSettingsAct<VB extends ViewBinding, VM extends BaseViewModel> extends BaseVBVMActivity<VB, VM> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so a thread that sees it non-null outside the lock also sees the manager fully
     * constructed.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Stays true after the first inject(), so later calls do nothing.
     */
    private boolean injected = false;

    public Hilt_DebugSettingsAct() {
        _initHiltInternal();
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ((DebugSettingsAct_GeneratedInjector) generatedComponent()).injectDebugSettingsAct(UnsafeCasts.<DebugSettingsAct>unsafeCast(this));
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again inside the lock, because another thread may have built the manager
                // while this one waited.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    private void _initHiltInternal() {
        // Injection waits for this callback because the component cannot be built before the
        // activity has a Context.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt supplies @HiltViewModel classes, and the superclass factory handles the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
