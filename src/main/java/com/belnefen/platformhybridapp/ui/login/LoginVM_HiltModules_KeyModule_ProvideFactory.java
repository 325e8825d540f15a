/*
 * Supplies the String key that the KeySet qualifier adds to Hilt's set of view-model keys.
 * provide() forwards to LoginVM_HiltModules.KeyModule.provide(). checkNotNullFromProvides then
 * throws NullPointerException if that returns null, because a provides method must not return
 * null.
 */
package com.belnefen.platformhybridapp.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class LoginVM_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static LoginVM_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.instance();
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(LoginVM_HiltModules.KeyModule.provide());
    }

    public static final class InstanceHolder {
        /**
         * The factory has no state, so one instance is shared through this holder and created on
         * the first call to instance().
         */
        private static final LoginVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginVM_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }

        public static LoginVM_HiltModules_KeyModule_ProvideFactory instance() {
            return INSTANCE;
        }
    }
}
