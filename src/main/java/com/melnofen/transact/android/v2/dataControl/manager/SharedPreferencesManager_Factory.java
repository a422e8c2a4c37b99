/*
 * A Dagger factory: create() wraps the Context provider the component supplies, and get() draws a
 * Context from it on each call and hands it to newInstance, which only calls the
 * SharedPreferencesManager constructor.
 */
package com.melnofen.transact.android.v2.dataControl.manager;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped: each get() builds a new SharedPreferencesManager around the Context provided.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SharedPreferencesManager_Factory implements Factory<SharedPreferencesManager> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesManager get() {
    return newInstance(contextProvider.get());
  }

  public static SharedPreferencesManager_Factory create(Provider<Context> contextProvider) {
    return new SharedPreferencesManager_Factory(contextProvider);
  }

  /**
   * Static and needs no provider, so a caller already holding a Context can build the manager
   * directly.
   */
  public static SharedPreferencesManager newInstance(Context context) {
    return new SharedPreferencesManager(context);
  }
}
