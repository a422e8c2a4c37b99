/*
 * Dagger factory for NoopDebuggerNetworkInterceptor: one shared factory serves every create()
 * caller, and each get() returns a newly constructed interceptor through newInstance().
 */
package com.livefront.debugger.network.internal;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoopDebuggerNetworkInterceptor_Factory implements Factory<NoopDebuggerNetworkInterceptor> {
    @Override
    public NoopDebuggerNetworkInterceptor get() {
        return newInstance();
    }

    public static NoopDebuggerNetworkInterceptor_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NoopDebuggerNetworkInterceptor newInstance() {
        return new NoopDebuggerNetworkInterceptor();
    }

    // Class initialization creates INSTANCE on first access, so the factory is built only once and
    // only when first needed.
    public static final class InstanceHolder {
        public static final NoopDebuggerNetworkInterceptor_Factory INSTANCE = new NoopDebuggerNetworkInterceptor_Factory();
    }
}
