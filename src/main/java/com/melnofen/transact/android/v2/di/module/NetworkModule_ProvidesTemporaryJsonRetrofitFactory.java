/*
 * Builds the Retrofit bound under TemporaryJsonRetrofit from two OkHttpClients, two Environments
 * and a JSON Converter.Factory. All of them are handed to
 * NetworkModule.providesTemporaryJsonRetrofit, which decides how they are combined. Inputs are
 * fetched only in get(), in constructor order, and a null result from the module throws a
 * NullPointerException.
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

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Besides the result's own qualifier, the metadata lists OkHttpClientUS and EnvironmentUS, which
 * tag clientUSProvider and environmentUSProvider. environmentProvider and clientProvider are the
 * unqualified bindings. Singleton scope is recorded only as metadata; get() itself always calls
 * the module.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata({
    "com.melnofen.transact.android.v2.di.qualifier.TemporaryJsonRetrofit",
    "com.melnofen.transact.android.v2.di.qualifier.OkHttpClientUS",
    "com.melnofen.transact.android.v2.di.qualifier.EnvironmentUS"
})
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvidesTemporaryJsonRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientUSProvider;

  private final Provider<Environment> environmentUSProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Converter.Factory> jsonConverterProvider;

  // The two OkHttpClient providers and the two Environment providers share types, so swapping them
  // in this constructor or in create would still compile. The order is US client, US environment,
  // environment, client, converter, and it must line up with the module method's parameters.
  public NetworkModule_ProvidesTemporaryJsonRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> clientUSProvider,
      Provider<Environment> environmentUSProvider,
      Provider<Environment> environmentProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Converter.Factory> jsonConverterProvider) {
    this.module = module;
    this.clientUSProvider = clientUSProvider;
    this.environmentUSProvider = environmentUSProvider;
    this.environmentProvider = environmentProvider;
    this.clientProvider = clientProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments resolve left to right, starting with the US client and ending with the JSON
    // converter. A provider that throws stops the remaining ones.
    return providesTemporaryJsonRetrofit(module, clientUSProvider.get(), environmentUSProvider.get(), environmentProvider.get(), clientProvider.get(), jsonConverterProvider.get());
  }

  public static NetworkModule_ProvidesTemporaryJsonRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> clientUSProvider,
      Provider<Environment> environmentUSProvider,
      Provider<Environment> environmentProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Converter.Factory> jsonConverterProvider) {
    return new NetworkModule_ProvidesTemporaryJsonRetrofitFactory(module, clientUSProvider, environmentUSProvider, environmentProvider, clientProvider, jsonConverterProvider);
  }

  public static Retrofit providesTemporaryJsonRetrofit(NetworkModule instance,
      OkHttpClient clientUS, Environment environmentUS, Environment environment,
      OkHttpClient client, Converter.Factory jsonConverter) {
    // Parameter order mirrors the module method, so passing the unqualified client where clientUS
    // is expected would go unnoticed by the compiler.
    return Preconditions.checkNotNullFromProvides(instance.providesTemporaryJsonRetrofit(clientUS, environmentUS, environment, client, jsonConverter));
  }
}
