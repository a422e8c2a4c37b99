/*
 * Dagger factory that builds LegacyAnalyticsWrapper instances from a Context provider. Each get
 * call asks the provider for a Context and passes it to newInstance, so every call yields a new
 * wrapper. The static create and newInstance methods let callers build the factory or a wrapper
 * directly.
 */
package com.melnofen.transact.android.v2.analytics;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class LegacyAnalyticsWrapper_Factory implements Factory<LegacyAnalyticsWrapper> {
  private final Provider<Context> contextProvider;

  public LegacyAnalyticsWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LegacyAnalyticsWrapper get() {
    // The Context is fetched at call time, not when the factory is created.
    return newInstance(contextProvider.get());
  }

  public static LegacyAnalyticsWrapper_Factory create(Provider<Context> contextProvider) {
    return new LegacyAnalyticsWrapper_Factory(contextProvider);
  }

  public static LegacyAnalyticsWrapper newInstance(Context context) {
    return new LegacyAnalyticsWrapper(context);
  }
}
