/*
 * Implements SingletonComponent for the core debugger without taking any inputs. create() and
 * factory().create() both yield a component that holds no fields, and its two getters construct a
 * new no-op input delegate and a new no-op launcher on each call.
 */
package com.livefront.debugger.core.internal.di;

import com.livefront.debugger.core.DebuggerInputDelegate;
import com.livefront.debugger.core.DebuggerLauncher;
import com.livefront.debugger.core.internal.NoopDebuggerInputDelegate;
import com.livefront.debugger.core.internal.NoopDebuggerLauncher;

public final class DaggerSingletonComponent implements SingletonComponent {
    private DaggerSingletonComponent() {
    }

    public static SingletonComponent.Factory factory() {
        return new Factory();
    }

    public static SingletonComponent create() {
        return new Factory().create();
    }

    /**
     * Nothing is cached, so two calls return distinct objects and callers cannot rely on instance
     * identity.
     */
    @Override
    public DebuggerInputDelegate getInputDelegate() {
        return new NoopDebuggerInputDelegate();
    }

    @Override
    public DebuggerLauncher getLauncher() {
        return new NoopDebuggerLauncher();
    }

    public static final class Factory implements SingletonComponent.Factory {
        private Factory() {
        }

        @Override
        public SingletonComponent create() {
            return new DaggerSingletonComponent();
        }
    }
}
