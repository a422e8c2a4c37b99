/*
 * Implements Dagger's Factory for AnalyticsTranscriber, feeding a DebuggerAnalytics from
 * loupeAnalyticsProvider into AppModule.providesAnalyticsTranscriber. The recorded Singleton scope
 * marks the binding for one instance per component. This class itself still calls the module
 * method again on every get().
 */
package com.melnofen.transact.android.v2.di.module;

import com.livefront.debugger.analytics.AnalyticsTranscriber;
import com.livefront.debugger.analytics.DebuggerAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the provider method's Singleton scope; any caching is done by whatever wraps this
 * factory, not by the code below.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesAnalyticsTranscriberFactory implements Factory<AnalyticsTranscriber> {
  private final AppModule module;

  private final Provider<DebuggerAnalytics> loupeAnalyticsProvider;

  public AppModule_ProvidesAnalyticsTranscriberFactory(AppModule module,
      Provider<DebuggerAnalytics> loupeAnalyticsProvider) {
    this.module = module;
    this.loupeAnalyticsProvider = loupeAnalyticsProvider;
  }

  @Override
  public AnalyticsTranscriber get() {
    // Both the dependency and the result are produced per call, so a caller using this factory
    // directly gets a new transcriber each time.
    return providesAnalyticsTranscriber(module, loupeAnalyticsProvider.get());
  }

  public static AppModule_ProvidesAnalyticsTranscriberFactory create(AppModule module,
      Provider<DebuggerAnalytics> loupeAnalyticsProvider) {
    return new AppModule_ProvidesAnalyticsTranscriberFactory(module, loupeAnalyticsProvider);
  }

  public static AnalyticsTranscriber providesAnalyticsTranscriber(AppModule instance,
      DebuggerAnalytics loupeAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.providesAnalyticsTranscriber(loupeAnalytics));
  }
}
