/*
 * Builds the IDX non-user Retrofit from an OkHttpClient and an Environment, passing both to the
 * module's providesNonUserRetrofitIDX and rejecting a null result. Unlike the other two non-user
 * Retrofit factories here, it takes no Persister and records no scope.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.network.environment.Environment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The client qualifier recorded is NonUserOkHttpClientUS, the same one the US Retrofit factory
 * lists. The IDX qualifier is named from the module package, not the qualifier package.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.melnofen.transact.android.v2.di.module.NonUserRetrofitClientIDX",
    "com.melnofen.transact.android.v2.di.qualifier.NonUserOkHttpClientUS"
})
@DaggerGenerated
public final class NetworkModule_ProvidesNonUserRetrofitIDXFactory
    implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Environment> environmentProvider;

  public NetworkModule_ProvidesNonUserRetrofitIDXFactory(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Environment> environmentProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public Retrofit get() {
    // With no scope recorded, each call builds from the client and environment the providers
    // return at that moment.
    return providesNonUserRetrofitIDX(module, clientProvider.get(), environmentProvider.get());
  }

  public static NetworkModule_ProvidesNonUserRetrofitIDXFactory create(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Environment> environmentProvider) {
    return new NetworkModule_ProvidesNonUserRetrofitIDXFactory(module, clientProvider, environmentProvider);
  }

  public static Retrofit providesNonUserRetrofitIDX(
      NetworkModule instance, OkHttpClient client, Environment environment) {
    // A null from the module throws a NullPointerException here, so get() always returns a
    // Retrofit.
    return Preconditions.checkNotNullFromProvides(
        instance.providesNonUserRetrofitIDX(client, environment));
  }
}
