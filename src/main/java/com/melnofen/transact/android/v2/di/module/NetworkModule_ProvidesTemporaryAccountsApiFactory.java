/*
 * Supplies TemporaryAccountsApi by calling NetworkModule.providesTemporaryAccountsApi with the
 * Retrofit marked by the TemporaryJsonRetrofit qualifier. That Retrofit is the one
 * NetworkModule_ProvidesTemporaryJsonRetrofitFactory builds from two clients, two environments and
 * a JSON converter.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.network.api.TemporaryAccountsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Only the API binding is unscoped here. The Retrofit it depends on carries Singleton scope
 * metadata in its own factory, so caching, if any, happens on that side.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata("com.melnofen.transact.android.v2.di.qualifier.TemporaryJsonRetrofit")
@ScopeMetadata
public final class NetworkModule_ProvidesTemporaryAccountsApiFactory implements Factory<TemporaryAccountsApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesTemporaryAccountsApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TemporaryAccountsApi get() {
    // Resolving retrofitProvider here can trigger the whole chain of clients, environments and
    // converter on first use, so a failure there surfaces from this call.
    return providesTemporaryAccountsApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesTemporaryAccountsApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesTemporaryAccountsApiFactory(module, retrofitProvider);
  }

  public static TemporaryAccountsApi providesTemporaryAccountsApi(NetworkModule instance,
      Retrofit retrofit) {
    // The module's result is null-checked, and null produces a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesTemporaryAccountsApi(retrofit));
  }
}
