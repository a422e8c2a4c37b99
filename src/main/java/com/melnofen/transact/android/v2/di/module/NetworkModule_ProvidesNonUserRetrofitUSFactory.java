/*
 * Builds the US non-user Retrofit as a Singleton-scoped binding. get() resolves the US
 * OkHttpClient, the US Environment and a Persister, in that order, and passes them to
 * providesNonUserRetrofitUS, which calls the module method of the same name and throws if it
 * returns null. The flow mirrors the non-US Retrofit factory, and only the qualified inputs and
 * the module method differ.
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

import retrofit2.Retrofit;

/**
 * Three qualifiers are recorded: one for the Retrofit produced and ones for its US client and US
 * Environment. They keep this graph of US bindings apart from the non-US bindings of the same
 * types.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.melnofen.transact.android.v2.di.qualifier.NonUserRetrofitClientUS",
    "com.melnofen.transact.android.v2.di.qualifier.NonUserOkHttpClientUS",
    "com.melnofen.transact.android.v2.di.qualifier.EnvironmentUS"
})
@DaggerGenerated
public final class NetworkModule_ProvidesNonUserRetrofitUSFactory
    implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientUSProvider;

  private final Provider<Environment> environmentUSProvider;

  // The Persister has the same type as the one the non-US Retrofit factory takes, and no US
  // qualifier is listed for it.
  private final Provider<Persister> persisterProvider;

  public NetworkModule_ProvidesNonUserRetrofitUSFactory(
      NetworkModule module,
      Provider<OkHttpClient> clientUSProvider,
      Provider<Environment> environmentUSProvider,
      Provider<Persister> persisterProvider) {
    this.module = module;
    this.clientUSProvider = clientUSProvider;
    this.environmentUSProvider = environmentUSProvider;
    this.persisterProvider = persisterProvider;
  }

  @Override
  public Retrofit get() {
    // All three providers are queried on every call, and their order matches the parameter order
    // of providesNonUserRetrofitUS.
    return providesNonUserRetrofitUS(module, clientUSProvider.get(), environmentUSProvider.get(), persisterProvider.get());
  }

  public static NetworkModule_ProvidesNonUserRetrofitUSFactory create(
      NetworkModule module,
      Provider<OkHttpClient> clientUSProvider,
      Provider<Environment> environmentUSProvider,
      Provider<Persister> persisterProvider) {
    return new NetworkModule_ProvidesNonUserRetrofitUSFactory(
        module, clientUSProvider, environmentUSProvider, persisterProvider);
  }

  public static Retrofit providesNonUserRetrofitUS(
      NetworkModule instance, OkHttpClient clientUS, Environment environmentUS, Persister persister) {
    // checkNotNullFromProvides makes a null module result fail here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesNonUserRetrofitUS(clientUS, environmentUS, persister));
  }
}
