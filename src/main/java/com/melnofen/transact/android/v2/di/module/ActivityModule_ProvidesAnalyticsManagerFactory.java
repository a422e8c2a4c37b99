/*
 * Implements Dagger's Factory for AnalyticsManager by delegating to
 * ActivityModule.providesAnalyticsManager. get() pulls an AnalyticsTranscriber from its provider
 * and passes it, with the held module, to the static helper. The helper calls the module method
 * and rejects a null result. No scope is recorded, so each get() yields a fresh AnalyticsManager.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.livefront.debugger.analytics.AnalyticsTranscriber;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvidesAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final ActivityModule module;

  private final Provider<AnalyticsTranscriber> analyticsTranscriberProvider;

  public ActivityModule_ProvidesAnalyticsManagerFactory(ActivityModule module,
      Provider<AnalyticsTranscriber> analyticsTranscriberProvider) {
    this.module = module;
    this.analyticsTranscriberProvider = analyticsTranscriberProvider;
  }

  @Override
  public AnalyticsManager get() {
    // The transcriber is fetched at each get() rather than at construction, so its provider is not
    // consulted until an AnalyticsManager is actually requested.
    return providesAnalyticsManager(module, analyticsTranscriberProvider.get());
  }

  public static ActivityModule_ProvidesAnalyticsManagerFactory create(ActivityModule module,
      Provider<AnalyticsTranscriber> analyticsTranscriberProvider) {
    return new ActivityModule_ProvidesAnalyticsManagerFactory(module, analyticsTranscriberProvider);
  }

  public static AnalyticsManager providesAnalyticsManager(ActivityModule instance,
      AnalyticsTranscriber analyticsTranscriber) {
    return Preconditions.checkNotNullFromProvides(instance.providesAnalyticsManager(analyticsTranscriber));
  }
}
