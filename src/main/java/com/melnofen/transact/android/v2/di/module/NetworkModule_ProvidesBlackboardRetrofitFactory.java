/*
 * Assembles the Retrofit bound under the BlackboardRetrofit qualifier by passing four inputs to
 * NetworkModule.providesBlackboardRetrofit: an OkHttpClient, an Environment, a Simple XML
 * Persister and a JSON converter factory. All four are held as providers and resolved together in
 * get(), so none is created until a Retrofit is requested. The static method lets callers that
 * already hold the values reach the same module call and null check.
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

import org.simpleframework.xml.core.Persister;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Only BlackboardRetrofit is listed, so the client and environment here are the unqualified
 * bindings, not the US-qualified ones the US factory uses.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.melnofen.transact.android.v2.di.qualifier.BlackboardRetrofit")
@DaggerGenerated
public final class NetworkModule_ProvidesBlackboardRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<Persister> persisterProvider;

  private final Provider<Converter.Factory> jsonConverterProvider;

  public NetworkModule_ProvidesBlackboardRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Environment> environmentProvider,
      Provider<Persister> persisterProvider, Provider<Converter.Factory> jsonConverterProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.environmentProvider = environmentProvider;
    this.persisterProvider = persisterProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are queried left to right: client, environment, persister, then converter. An
    // exception from any of them stops construction before the module runs.
    return providesBlackboardRetrofit(module, clientProvider.get(), environmentProvider.get(), persisterProvider.get(), jsonConverterProvider.get());
  }

  public static NetworkModule_ProvidesBlackboardRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Environment> environmentProvider,
      Provider<Persister> persisterProvider, Provider<Converter.Factory> jsonConverterProvider) {
    return new NetworkModule_ProvidesBlackboardRetrofitFactory(module, clientProvider, environmentProvider, persisterProvider, jsonConverterProvider);
  }

  public static Retrofit providesBlackboardRetrofit(NetworkModule instance, OkHttpClient client,
      Environment environment, Persister persister, Converter.Factory jsonConverter) {
    // A null Retrofit from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesBlackboardRetrofit(client, environment, persister, jsonConverter));
  }
}
