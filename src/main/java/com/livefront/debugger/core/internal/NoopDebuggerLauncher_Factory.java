/*
 * Gives Dagger NoopDebuggerLauncher objects: create() returns one shared factory, while get() and
 * newInstance() construct a new launcher on every call.
 */
package com.livefront.debugger.core.internal;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoopDebuggerLauncher_Factory implements Factory<NoopDebuggerLauncher> {
    @Override
    public NoopDebuggerLauncher get() {
        return newInstance();
    }

    public static NoopDebuggerLauncher_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    // get() calls this, and callers with no factory object can use it directly.
    public static NoopDebuggerLauncher newInstance() {
        return new NoopDebuggerLauncher();
    }

    public static final class InstanceHolder {
        public static final NoopDebuggerLauncher_Factory INSTANCE = new NoopDebuggerLauncher_Factory();
    }
}
