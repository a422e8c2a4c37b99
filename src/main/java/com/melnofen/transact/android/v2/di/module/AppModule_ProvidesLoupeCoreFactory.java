/*
 * Builds the DebuggerCore by passing four dependencies to AppModule.providesLoupeCore: network,
 * feature flags, environment switcher and analytics. The dependencies arrive as providers fixed at
 * construction and are resolved only inside get(), so nothing is fetched until a DebuggerCore is
 * requested. The static providesLoupeCore lets code that already holds the four values call the
 * module directly and still get the same null check.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.network.environment.EnvironmentOptions;
import com.livefront.debugger.analytics.DebuggerAnalytics;
import com.livefront.debugger.core.DebuggerCore;
import com.livefront.debugger.environment.DebuggerEnvironment;
import com.livefront.debugger.featureflags.DebuggerFeatureFlags;
import com.livefront.debugger.network.DebuggerNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesLoupeCoreFactory implements Factory<DebuggerCore> {
  private final AppModule module;

  private final Provider<DebuggerNetwork> loupeNetworkProvider;

  private final Provider<DebuggerFeatureFlags> loupeFeatureFlagsProvider;

  /**
   * Environment switcher typed on EnvironmentOptions; NetworkModule_ProvidesEnvironmentFactory
   * also takes a provider of this same type.
   */
  private final Provider<DebuggerEnvironment<EnvironmentOptions>> environmentSwitcherProvider;

  private final Provider<DebuggerAnalytics> loupeAnalyticsProvider;

  public AppModule_ProvidesLoupeCoreFactory(AppModule module,
      Provider<DebuggerNetwork> loupeNetworkProvider,
      Provider<DebuggerFeatureFlags> loupeFeatureFlagsProvider,
      Provider<DebuggerEnvironment<EnvironmentOptions>> environmentSwitcherProvider,
      Provider<DebuggerAnalytics> loupeAnalyticsProvider) {
    this.module = module;
    this.loupeNetworkProvider = loupeNetworkProvider;
    this.loupeFeatureFlagsProvider = loupeFeatureFlagsProvider;
    this.environmentSwitcherProvider = environmentSwitcherProvider;
    this.loupeAnalyticsProvider = loupeAnalyticsProvider;
  }

  @Override
  public DebuggerCore get() {
    // Java evaluates arguments left to right, so the providers are queried in the order network,
    // flags, environment, analytics. An exception from any of them stops the call before the
    // module method runs.
    return providesLoupeCore(module, loupeNetworkProvider.get(), loupeFeatureFlagsProvider.get(), environmentSwitcherProvider.get(), loupeAnalyticsProvider.get());
  }

  public static AppModule_ProvidesLoupeCoreFactory create(AppModule module,
      Provider<DebuggerNetwork> loupeNetworkProvider,
      Provider<DebuggerFeatureFlags> loupeFeatureFlagsProvider,
      Provider<DebuggerEnvironment<EnvironmentOptions>> environmentSwitcherProvider,
      Provider<DebuggerAnalytics> loupeAnalyticsProvider) {
    return new AppModule_ProvidesLoupeCoreFactory(module, loupeNetworkProvider, loupeFeatureFlagsProvider, environmentSwitcherProvider, loupeAnalyticsProvider);
  }

  public static DebuggerCore providesLoupeCore(AppModule instance, DebuggerNetwork loupeNetwork,
      DebuggerFeatureFlags loupeFeatureFlags,
      DebuggerEnvironment<EnvironmentOptions> environmentSwitcherProvider,
      DebuggerAnalytics loupeAnalytics) {
    // A null from the module method raises NullPointerException here instead of reaching injected
    // code.
    return Preconditions.checkNotNullFromProvides(instance.providesLoupeCore(loupeNetwork, loupeFeatureFlags, environmentSwitcherProvider, loupeAnalytics));
  }
}
