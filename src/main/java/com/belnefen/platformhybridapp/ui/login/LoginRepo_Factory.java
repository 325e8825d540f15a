/*
 * Dagger factory for LoginRepo. create() returns the shared factory from InstanceHolder, and get()
 * or newInstance() build a new LoginRepo on each call. The ViewModelScoped metadata lets the
 * component keep one LoginRepo per view model, so that scoping happens outside this factory.
 */
package com.belnefen.platformhybridapp.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
public final class LoginRepo_Factory implements Factory<LoginRepo> {
    @Override // dagger.internal.Provider
    public LoginRepo get() {
        return newInstance();
    }

    public static LoginRepo_Factory create() {
        return InstanceHolder.instance();
    }

    public static LoginRepo newInstance() {
        return new LoginRepo();
    }

    public static final class InstanceHolder {
        private static final LoginRepo_Factory INSTANCE = new LoginRepo_Factory();

        private InstanceHolder() {
        }

        public static LoginRepo_Factory instance() {
            return INSTANCE;
        }
    }
}
