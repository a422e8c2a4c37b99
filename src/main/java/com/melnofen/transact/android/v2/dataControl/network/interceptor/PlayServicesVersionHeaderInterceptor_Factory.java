/*
 * Dagger factory for PlayServicesVersionHeaderInterceptor that takes a provider of Android
 * Context. get() fetches a Context and builds the interceptor through newInstance, and create
 * wraps the provider into a factory.
 */
package com.melnofen.transact.android.v2.dataControl.network.interceptor;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayServicesVersionHeaderInterceptor_Factory implements Factory<PlayServicesVersionHeaderInterceptor> {
  private final Provider<Context> contextProvider;

  public PlayServicesVersionHeaderInterceptor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayServicesVersionHeaderInterceptor get() {
    // The Context is fetched on each get(), so each call yields a separate interceptor built with
    // whatever Context the provider supplies then.
    return newInstance(contextProvider.get());
  }

  public static PlayServicesVersionHeaderInterceptor_Factory create(
      Provider<Context> contextProvider) {
    return new PlayServicesVersionHeaderInterceptor_Factory(contextProvider);
  }

  public static PlayServicesVersionHeaderInterceptor newInstance(Context context) {
    return new PlayServicesVersionHeaderInterceptor(context);
  }
}
