/*
 * Builds UserAgentProvider from an Android Context for Dagger. create() stores the Context
 * provider, and each get() resolves it and builds a new UserAgentProvider through newInstance.
 */
package com.melnofen.transact.android.v2.dataControl.network;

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
public final class UserAgentProvider_Factory implements Factory<UserAgentProvider> {
  // Left unresolved until get(), so no Context is fetched when the factory is made.
  private final Provider<Context> contextProvider;

  public UserAgentProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAgentProvider get() {
    // Returns a new instance on every call.
    return newInstance(contextProvider.get());
  }

  // Static wiring entry point that only keeps the provider.
  public static UserAgentProvider_Factory create(Provider<Context> contextProvider) {
    return new UserAgentProvider_Factory(contextProvider);
  }

  // Builds the provider directly from a Context that is already resolved.
  public static UserAgentProvider newInstance(Context context) {
    return new UserAgentProvider(context);
  }
}
