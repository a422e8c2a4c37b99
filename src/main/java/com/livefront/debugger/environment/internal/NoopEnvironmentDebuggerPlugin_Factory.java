/*
 * Dagger factory for NoopEnvironmentDebuggerPlugin: every create() caller gets the single factory
 * kept in InstanceHolder, and each get() builds a new plugin through newInstance().
 */
package com.livefront.debugger.environment.internal;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoopEnvironmentDebuggerPlugin_Factory implements Factory<NoopEnvironmentDebuggerPlugin> {
    @Override
    public NoopEnvironmentDebuggerPlugin get() {
        return newInstance();
    }

    public static NoopEnvironmentDebuggerPlugin_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NoopEnvironmentDebuggerPlugin newInstance() {
        return new NoopEnvironmentDebuggerPlugin();
    }

    // Created on the holder's first use, so the shared factory exists only once create() has run.
    public static final class InstanceHolder {
        public static final NoopEnvironmentDebuggerPlugin_Factory INSTANCE = new NoopEnvironmentDebuggerPlugin_Factory();
    }
}
