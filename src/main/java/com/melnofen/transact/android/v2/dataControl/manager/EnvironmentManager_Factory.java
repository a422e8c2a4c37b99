/*
 * Produces EnvironmentManager objects from the Android Context supplied by the injected provider,
 * with no caching between calls.
 */
package com.melnofen.transact.android.v2.dataControl.manager;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EnvironmentManager_Factory implements Factory<EnvironmentManager> {
  private final Provider<Context> contextProvider;

  public EnvironmentManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EnvironmentManager get() {
    // The Context is fetched at call time, so each call receives whatever the provider returns at
    // that moment, and each call builds a new manager.
    return newInstance(contextProvider.get());
  }

  public static EnvironmentManager_Factory create(Provider<Context> contextProvider) {
    return new EnvironmentManager_Factory(contextProvider);
  }

  public static EnvironmentManager newInstance(Context context) {
    return new EnvironmentManager(context);
  }
}
