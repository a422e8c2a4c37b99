/*
 * Dagger factory for NoopDebuggerNetworkPlugin: create() hands out the single instance kept in
 * InstanceHolder, and get() makes a new plugin on each call through newInstance(), so no plugin is
 * cached.
 */
package com.livefront.debugger.network.internal;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoopDebuggerNetworkPlugin_Factory implements Factory<NoopDebuggerNetworkPlugin> {
    @Override
    public NoopDebuggerNetworkPlugin get() {
        return newInstance();
    }

    public static NoopDebuggerNetworkPlugin_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    // Shared construction path for get() and for direct callers.
    public static NoopDebuggerNetworkPlugin newInstance() {
        return new NoopDebuggerNetworkPlugin();
    }

    public static final class InstanceHolder {
        public static final NoopDebuggerNetworkPlugin_Factory INSTANCE = new NoopDebuggerNetworkPlugin_Factory();
    }
}
