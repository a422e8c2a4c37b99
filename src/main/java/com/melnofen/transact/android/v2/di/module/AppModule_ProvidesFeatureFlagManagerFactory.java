/*
 * Implements Dagger's Factory for FeatureFlagManager by passing a DebuggerFeatureFlags from
 * debuggerFeatureFlagsProvider to AppModule.providesFeatureFlagManager. Singleton scope metadata
 * marks the binding for one manager per component. This class on its own calls the module method
 * anew on every get().
 */
package com.melnofen.transact.android.v2.di.module;

import com.livefront.debugger.featureflags.DebuggerFeatureFlags;
import com.livefront.debugger.featureflags.FeatureFlagManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesFeatureFlagManagerFactory implements Factory<FeatureFlagManager> {
  private final AppModule module;

  private final Provider<DebuggerFeatureFlags> debuggerFeatureFlagsProvider;

  public AppModule_ProvidesFeatureFlagManagerFactory(AppModule module,
      Provider<DebuggerFeatureFlags> debuggerFeatureFlagsProvider) {
    this.module = module;
    this.debuggerFeatureFlagsProvider = debuggerFeatureFlagsProvider;
  }

  @Override
  public FeatureFlagManager get() {
    // The dependency is pulled at call time and not stored, so each get() may see a different
    // DebuggerFeatureFlags if that provider is unscoped.
    return providesFeatureFlagManager(module, debuggerFeatureFlagsProvider.get());
  }

  public static AppModule_ProvidesFeatureFlagManagerFactory create(AppModule module,
      Provider<DebuggerFeatureFlags> debuggerFeatureFlagsProvider) {
    return new AppModule_ProvidesFeatureFlagManagerFactory(module, debuggerFeatureFlagsProvider);
  }

  public static FeatureFlagManager providesFeatureFlagManager(AppModule instance,
      DebuggerFeatureFlags debuggerFeatureFlags) {
    // A null manager from the module throws NullPointerException here rather than reaching
    // injected fields.
    return Preconditions.checkNotNullFromProvides(instance.providesFeatureFlagManager(debuggerFeatureFlags));
  }
}
