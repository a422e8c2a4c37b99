/*
 * Assembles the Retrofit bound under the BlackboardRetrofitUS qualifier, built like the plain
 * Blackboard factory but fed by the US-qualified client and environment. The Persister and JSON
 * converter providers carry no qualifier, so both Retrofit factories draw on the same bindings for
 * those. Each get() resolves all four providers and passes them to
 * NetworkModule.providesBlackboardRetrofitUS.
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
 * Three qualifiers are recorded: one for the Retrofit produced and two for the client and
 * environment it depends on.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.melnofen.transact.android.v2.di.qualifier.BlackboardRetrofitUS",
    "com.melnofen.transact.android.v2.di.qualifier.OkHttpClientUS",
    "com.melnofen.transact.android.v2.di.qualifier.EnvironmentUS"
})
@DaggerGenerated
public final class NetworkModule_ProvidesBlackboardRetrofitUSFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  // Expected to supply the OkHttpClientUS-qualified client rather than the unqualified one.
  private final Provider<OkHttpClient> clientUSProvider;

  // Expected to supply the EnvironmentUS-qualified Environment, which
  // NetworkModule_ProvidesEnvironmentUSFactory builds from a Context alone.
  private final Provider<Environment> environmentUSProvider;

  private final Provider<Persister> persisterProvider;

  private final Provider<Converter.Factory> jsonConverterProvider;

  public NetworkModule_ProvidesBlackboardRetrofitUSFactory(NetworkModule module,
      Provider<OkHttpClient> clientUSProvider, Provider<Environment> environmentUSProvider,
      Provider<Persister> persisterProvider, Provider<Converter.Factory> jsonConverterProvider) {
    this.module = module;
    this.clientUSProvider = clientUSProvider;
    this.environmentUSProvider = environmentUSProvider;
    this.persisterProvider = persisterProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments resolve in the order client, environment, persister, converter, all before the
    // module call.
    return providesBlackboardRetrofitUS(module, clientUSProvider.get(), environmentUSProvider.get(), persisterProvider.get(), jsonConverterProvider.get());
  }

  public static NetworkModule_ProvidesBlackboardRetrofitUSFactory create(NetworkModule module,
      Provider<OkHttpClient> clientUSProvider, Provider<Environment> environmentUSProvider,
      Provider<Persister> persisterProvider, Provider<Converter.Factory> jsonConverterProvider) {
    return new NetworkModule_ProvidesBlackboardRetrofitUSFactory(module, clientUSProvider, environmentUSProvider, persisterProvider, jsonConverterProvider);
  }

  public static Retrofit providesBlackboardRetrofitUS(NetworkModule instance, OkHttpClient clientUS,
      Environment environmentUS, Persister persister, Converter.Factory jsonConverter) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesBlackboardRetrofitUS(clientUS, environmentUS, persister, jsonConverter));
  }
}
