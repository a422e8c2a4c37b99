/*
 * Supplies the NonAuthSiteApi: each get() fetches a Retrofit from the provider, then the static
 * providesNonAuthSiteApi passes it to the module and enforces a non-null result. The static method
 * can also be called directly when a Retrofit is already at hand, bypassing the provider.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.network.api.NonAuthSiteApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Records NonUserRetrofitClient as the qualifier in play and no scope, so the factory keeps no API
 * instance between calls.
 */
@ScopeMetadata
@QualifierMetadata("com.melnofen.transact.android.v2.di.qualifier.NonUserRetrofitClient")
@DaggerGenerated
public final class NetworkModule_ProvidesNonAuthSiteApiFactory
    implements Factory<NonAuthSiteApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesNonAuthSiteApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NonAuthSiteApi get() {
    // The provider is queried on every call, so each get() works from whatever Retrofit that
    // provider currently returns.
    return providesNonAuthSiteApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesNonAuthSiteApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesNonAuthSiteApiFactory(module, retrofitProvider);
  }

  public static NonAuthSiteApi providesNonAuthSiteApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesNonAuthSiteApi(retrofit));
  }
}
