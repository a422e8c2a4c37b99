/*
 * Builds NoopEnvironmentSwitcherProvider objects for one Environment type from a held Provider of
 * the default environment. Each get() pulls a value from that provider and hands it to
 * newInstance(). create() makes a new factory on each call, because every factory wraps its own
 * provider.
 */
package com.livefront.debugger.environment.internal;

import com.livefront.debugger.environment.Environment;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoopEnvironmentSwitcherProvider_Factory<T extends Environment> implements Factory<NoopEnvironmentSwitcherProvider<T>> {
    public final Provider<T> defaultEnvironmentProvider;

    public NoopEnvironmentSwitcherProvider_Factory(Provider<T> defaultEnvironmentProvider) {
        this.defaultEnvironmentProvider = defaultEnvironmentProvider;
    }

    @Override
    public NoopEnvironmentSwitcherProvider<T> get() {
        // The provider is queried on every call, so whether the same default environment is reused
        // depends on how that provider is scoped.
        return newInstance(defaultEnvironmentProvider.get());
    }

    public static <T extends Environment> NoopEnvironmentSwitcherProvider_Factory<T> create(
            Provider<T> defaultEnvironmentProvider) {
        return new NoopEnvironmentSwitcherProvider_Factory<>(defaultEnvironmentProvider);
    }

    public static <T extends Environment> NoopEnvironmentSwitcherProvider<T> newInstance(
            T defaultEnvironment) {
        return new NoopEnvironmentSwitcherProvider<>(defaultEnvironment);
    }
}
