/*
 * Produces the unqualified Environment by passing an Android Context and the debugger environment
 * switcher to NetworkModule.providesEnvironment. Both inputs are providers captured at
 * construction and resolved only inside get(). Unlike the US variant, this binding depends on the
 * switcher, so the Environment it yields is built with that switcher in hand.
 */
package com.melnofen.transact.android.v2.di.module;

import android.content.Context;

import com.melnofen.transact.android.v2.dataControl.network.environment.Environment;
import com.melnofen.transact.android.v2.dataControl.network.environment.EnvironmentOptions;
import com.livefront.debugger.environment.DebuggerEnvironment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded and nothing in this class keeps the Environment, so every get() builds it
 * again through the module.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidesEnvironmentFactory implements Factory<Environment> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  /**
   * The same DebuggerEnvironment<EnvironmentOptions> type that AppModule_ProvidesLoupeCoreFactory
   * consumes.
   */
  private final Provider<DebuggerEnvironment<EnvironmentOptions>> environmentSwitcherProvider;

  public NetworkModule_ProvidesEnvironmentFactory(NetworkModule module,
      Provider<Context> contextProvider,
      Provider<DebuggerEnvironment<EnvironmentOptions>> environmentSwitcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.environmentSwitcherProvider = environmentSwitcherProvider;
  }

  @Override
  public Environment get() {
    // The context is fetched before the switcher, following argument order.
    return providesEnvironment(module, contextProvider.get(), environmentSwitcherProvider.get());
  }

  public static NetworkModule_ProvidesEnvironmentFactory create(NetworkModule module,
      Provider<Context> contextProvider,
      Provider<DebuggerEnvironment<EnvironmentOptions>> environmentSwitcherProvider) {
    return new NetworkModule_ProvidesEnvironmentFactory(module, contextProvider, environmentSwitcherProvider);
  }

  public static Environment providesEnvironment(NetworkModule instance, Context context,
      DebuggerEnvironment<EnvironmentOptions> environmentSwitcherProvider) {
    // A null Environment from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesEnvironment(context, environmentSwitcherProvider));
  }
}
