/*
 * Builds LoginVM with its no-argument constructor. It has no scope metadata, unlike
 * LoginRepo_Factory, so each get() returns a new view model and any reuse is left to the caller.
 */
package com.belnefen.platformhybridapp.ui.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoginVM_Factory implements Factory<LoginVM> {
    @Override
    public LoginVM get() {
        return newInstance();
    }

    public static LoginVM_Factory create() {
        return InstanceHolder.instance();
    }

    public static LoginVM newInstance() {
        return new LoginVM();
    }

    public static final class InstanceHolder {
        /**
         * One factory with no state is shared through this holder and created on the first call to
         * instance().
         */
        private static final LoginVM_Factory INSTANCE = new LoginVM_Factory();

        private InstanceHolder() {
        }

        public static LoginVM_Factory instance() {
            return INSTANCE;
        }
    }
}
