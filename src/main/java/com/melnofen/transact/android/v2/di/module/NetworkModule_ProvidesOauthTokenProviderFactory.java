/*
 * Exposes an OauthTokenProvider as a Singleton-scoped binding. get() fetches an OauthTokenManager
 * and returns what the module's providesOauthTokenProvider gives for that manager, rejecting null.
 * The writer factory below draws from a Provider<OauthTokenManager> too; whether both receive the
 * same manager depends on how that provider is scoped.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.db.OauthTokenManager;
import com.melnofen.transact.android.v2.dataControl.db.OauthTokenProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded, so the factory alone still calls the module on each get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidesOauthTokenProviderFactory
    implements Factory<OauthTokenProvider> {
  private final NetworkModule module;

  private final Provider<OauthTokenManager> managerProvider;

  public NetworkModule_ProvidesOauthTokenProviderFactory(
      NetworkModule module, Provider<OauthTokenManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public OauthTokenProvider get() {
    // The manager is resolved on every call, so a fresh or shared manager comes down entirely to
    // its provider.
    return providesOauthTokenProvider(module, managerProvider.get());
  }

  public static NetworkModule_ProvidesOauthTokenProviderFactory create(
      NetworkModule module, Provider<OauthTokenManager> managerProvider) {
    return new NetworkModule_ProvidesOauthTokenProviderFactory(module, managerProvider);
  }

  public static OauthTokenProvider providesOauthTokenProvider(
      NetworkModule instance, OauthTokenManager manager) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesOauthTokenProvider(manager));
  }
}
