/*
 * Dagger factory for WidgetRefreshProvider, whose constructor takes a Context. Each get resolves
 * the Context provider at that moment and builds a new instance, and create makes a new factory
 * around the given provider.
 */
package com.melnofen.transact.android.v2.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetRefreshProvider_Factory implements Factory<WidgetRefreshProvider> {
  private final Provider<Context> contextProvider;

  public WidgetRefreshProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WidgetRefreshProvider get() {
    return newInstance(contextProvider.get());
  }

  public static WidgetRefreshProvider_Factory create(Provider<Context> contextProvider) {
    return new WidgetRefreshProvider_Factory(contextProvider);
  }

  public static WidgetRefreshProvider newInstance(Context context) {
    return new WidgetRefreshProvider(context);
  }
}
