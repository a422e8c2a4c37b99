/*
 * Supplies an IdxAPIService to Dagger through the Factory interface. get() pulls a Retrofit from
 * the injected provider and hands it, with the module, to the static providesIdxAPIService. That
 * method calls the module's method of the same name and rejects a null result.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.network.api.IdxAPIService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * No scope name is recorded, so nothing here keeps an instance, and every get() asks the module
 * for a service again. The one qualifier listed, NonUserRetrofitClientIDX, sits in the module
 * package rather than the qualifier package.
 */
@ScopeMetadata
@QualifierMetadata("com.melnofen.transact.android.v2.di.module.NonUserRetrofitClientIDX")
@DaggerGenerated
public final class NetworkModule_ProvidesIdxAPIServiceFactory
    implements Factory<IdxAPIService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesIdxAPIServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IdxAPIService get() {
    // The Retrofit is resolved at each call rather than at construction, so creating the factory
    // never builds a client.
    return providesIdxAPIService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesIdxAPIServiceFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesIdxAPIServiceFactory(module, retrofitProvider);
  }

  public static IdxAPIService providesIdxAPIService(NetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesIdxAPIService(retrofit));
  }
}
