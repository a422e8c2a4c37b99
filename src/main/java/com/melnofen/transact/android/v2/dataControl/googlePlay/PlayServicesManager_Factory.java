/*
 * Builds PlayServicesManager objects for dependency injection, taking a Context from the injected
 * provider each time one is requested.
 */
package com.melnofen.transact.android.v2.dataControl.googlePlay;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is only recorded here as metadata; the factory keeps no instance, so get()
 * below builds a new PlayServicesManager on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlayServicesManager_Factory implements Factory<PlayServicesManager> {
  private final Provider<Context> contextProvider;

  public PlayServicesManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayServicesManager get() {
    return newInstance(contextProvider.get());
  }

  public static PlayServicesManager_Factory create(Provider<Context> contextProvider) {
    return new PlayServicesManager_Factory(contextProvider);
  }

  public static PlayServicesManager newInstance(Context context) {
    return new PlayServicesManager(context);
  }
}
