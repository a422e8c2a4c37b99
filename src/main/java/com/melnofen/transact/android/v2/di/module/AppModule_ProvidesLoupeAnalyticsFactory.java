/*
 * Supplies the DebuggerAnalytics instance for injection by forwarding to
 * AppModule.providesLoupeAnalytics. Each get() goes through the static helper, which calls the
 * module method again and rejects a null result. The class keeps only the module and stores no
 * analytics instance of its own.
 */
package com.melnofen.transact.android.v2.di.module;

import com.livefront.debugger.analytics.DebuggerAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesLoupeAnalyticsFactory implements Factory<DebuggerAnalytics> {
  private final AppModule module;

  public AppModule_ProvidesLoupeAnalyticsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DebuggerAnalytics get() {
    return providesLoupeAnalytics(module);
  }

  public static AppModule_ProvidesLoupeAnalyticsFactory create(AppModule module) {
    return new AppModule_ProvidesLoupeAnalyticsFactory(module);
  }

  public static DebuggerAnalytics providesLoupeAnalytics(AppModule instance) {
    // Throws NullPointerException if the module method returns null, so null never reaches
    // dependents.
    return Preconditions.checkNotNullFromProvides(instance.providesLoupeAnalytics());
  }
}
