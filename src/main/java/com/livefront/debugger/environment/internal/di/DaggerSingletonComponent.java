/*
 * Implements SingletonComponent for the environment debugger. factory() returns a Factory whose
 * create() rejects a null default environment and stores it in a new component.
 * getEnvironmentSwitcherProvider() wraps that stored environment in a new
 * NoopEnvironmentSwitcherProvider on every call, and getPlugin() returns a new no-op plugin each
 * time.
 */
package com.livefront.debugger.environment.internal.di;

import com.livefront.debugger.core.DebuggerPlugin;
import com.livefront.debugger.environment.Environment;
import com.livefront.debugger.environment.EnvironmentSwitcherProvider;
import com.livefront.debugger.environment.internal.NoopEnvironmentDebuggerPlugin;
import com.livefront.debugger.environment.internal.NoopEnvironmentSwitcherProvider;
import com.livefront.debugger.environment.internal.NoopEnvironmentSwitcherProvider_Factory;

import dagger.internal.Preconditions;

public final class DaggerSingletonComponent implements SingletonComponent {
    /**
     * Factory.create() has already checked this for null, and every switcher provider this
     * component builds receives this same environment object.
     */
    public final Environment defaultEnvironment;

    private DaggerSingletonComponent(Environment defaultEnvironment) {
        this.defaultEnvironment = defaultEnvironment;
    }

    public static SingletonComponent.Factory factory() {
        return new Factory();
    }

    public final NoopEnvironmentSwitcherProvider<Environment> getNoopEnvironmentSwitcherProviderOfEnvironment(
    ) {
        return NoopEnvironmentSwitcherProvider_Factory.newInstance(defaultEnvironment);
    }

    @Override
    public EnvironmentSwitcherProvider<Environment> getEnvironmentSwitcherProvider() {
        return getNoopEnvironmentSwitcherProviderOfEnvironment();
    }

    @Override
    public DebuggerPlugin getPlugin() {
        return new NoopEnvironmentDebuggerPlugin();
    }

    public static final class Factory implements SingletonComponent.Factory {
        private Factory() {
        }

        @Override
        public SingletonComponent create(Environment defaultEnvironment) {
            // checkNotNull throws NullPointerException on null, so a component can never hold a
            // null default environment.
            Preconditions.checkNotNull(defaultEnvironment);
            return new DaggerSingletonComponent(defaultEnvironment);
        }
    }
}
