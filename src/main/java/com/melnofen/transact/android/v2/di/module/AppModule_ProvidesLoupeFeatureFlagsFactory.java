/*
 * Supplies DebuggerFeatureFlags for injection by forwarding to
 * AppModule.providesLoupeFeatureFlags, which takes no dependencies. The factory keeps only the
 * module, and every get() invokes the module method again because nothing here caches the result.
 */
package com.melnofen.transact.android.v2.di.module;

import com.livefront.debugger.featureflags.DebuggerFeatureFlags;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesLoupeFeatureFlagsFactory implements Factory<DebuggerFeatureFlags> {
  private final AppModule module;

  public AppModule_ProvidesLoupeFeatureFlagsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DebuggerFeatureFlags get() {
    return providesLoupeFeatureFlags(module);
  }

  public static AppModule_ProvidesLoupeFeatureFlagsFactory create(AppModule module) {
    return new AppModule_ProvidesLoupeFeatureFlagsFactory(module);
  }

  public static DebuggerFeatureFlags providesLoupeFeatureFlags(AppModule instance) {
    // Fails with NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesLoupeFeatureFlags());
  }
}
