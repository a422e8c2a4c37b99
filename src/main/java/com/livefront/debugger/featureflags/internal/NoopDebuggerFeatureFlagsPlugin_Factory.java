/*
 * Dagger factory for NoopDebuggerFeatureFlagsPlugin: create() returns the single instance in
 * InstanceHolder, and get() constructs a new plugin on each call through newInstance().
 */
package com.livefront.debugger.featureflags.internal;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoopDebuggerFeatureFlagsPlugin_Factory implements Factory<NoopDebuggerFeatureFlagsPlugin> {
    @Override
    public NoopDebuggerFeatureFlagsPlugin get() {
        return newInstance();
    }

    public static NoopDebuggerFeatureFlagsPlugin_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    // get() takes this path, and callers without a factory can use it to build a plugin directly.
    public static NoopDebuggerFeatureFlagsPlugin newInstance() {
        return new NoopDebuggerFeatureFlagsPlugin();
    }

    public static final class InstanceHolder {
        public static final NoopDebuggerFeatureFlagsPlugin_Factory INSTANCE = new NoopDebuggerFeatureFlagsPlugin_Factory();
    }
}
