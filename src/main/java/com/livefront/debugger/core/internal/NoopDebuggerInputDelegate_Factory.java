/*
 * Supplies NoopDebuggerInputDelegate objects to Dagger: create() hands back one shared factory,
 * and each get() builds a new delegate through the static newInstance(), so no delegate is cached.
 */
package com.livefront.debugger.core.internal;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoopDebuggerInputDelegate_Factory implements Factory<NoopDebuggerInputDelegate> {
    @Override
    public NoopDebuggerInputDelegate get() {
        return newInstance();
    }

    public static NoopDebuggerInputDelegate_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static NoopDebuggerInputDelegate newInstance() {
        return new NoopDebuggerInputDelegate();
    }

    // The JVM initializes INSTANCE on the first access to this holder, so the shared factory is
    // built once, when create() first runs.
    public static final class InstanceHolder {
        public static final NoopDebuggerInputDelegate_Factory INSTANCE = new NoopDebuggerInputDelegate_Factory();
    }
}
