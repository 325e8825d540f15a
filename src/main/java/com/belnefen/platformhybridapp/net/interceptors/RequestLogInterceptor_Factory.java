/*
 * Supplies RequestLogInterceptor objects to Dagger. get() and the static newInstance() each build
 * a new interceptor with its no-argument constructor. create() instead returns one shared factory
 * kept in the nested InstanceHolder. The factory holds no state of its own.
 */
package com.belnefen.platformhybridapp.net.interceptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RequestLogInterceptor_Factory implements Factory<RequestLogInterceptor> {
    @Override // dagger.internal.Provider
    public RequestLogInterceptor get() {
        return newInstance();
    }

    public static RequestLogInterceptor_Factory create() {
        return InstanceHolder.instance();
    }

    public static RequestLogInterceptor newInstance() {
        return new RequestLogInterceptor();
    }

    /**
     * The JVM initializes this holder class on first use of instance(), so the shared factory is
     * created lazily and only once.
     */
    public static final class InstanceHolder {
        private static final RequestLogInterceptor_Factory INSTANCE = new RequestLogInterceptor_Factory();

        private InstanceHolder() {
        }

        public static RequestLogInterceptor_Factory instance() {
            return INSTANCE;
        }
    }
}
