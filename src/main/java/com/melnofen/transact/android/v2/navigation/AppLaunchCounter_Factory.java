/*
 * Dagger factory that builds an AppLaunchCounter from a provided Context. get() asks the Context
 * provider again on every call and constructs a new counter, so each result rereads the stored
 * flags. newInstance lets callers that already hold a Context skip the provider.
 */
package com.melnofen.transact.android.v2.navigation;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppLaunchCounter_Factory implements Factory<AppLaunchCounter> {
  private final Provider<Context> contextProvider;

  public AppLaunchCounter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppLaunchCounter get() {
    return newInstance(contextProvider.get());
  }

  public static AppLaunchCounter_Factory create(Provider<Context> contextProvider) {
    return new AppLaunchCounter_Factory(contextProvider);
  }

  public static AppLaunchCounter newInstance(Context context) {
    return new AppLaunchCounter(context);
  }
}
