/*
 * Builds the non-user Retrofit as a Singleton-scoped binding from three inputs: an OkHttpClient,
 * the Environment and a Simple XML Persister. get() resolves them in that order and passes them to
 * the module's providesNonUserRetrofit, whose result must not be null. The static method lets a
 * caller that already holds all three inputs build the Retrofit without a factory instance.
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
 * Two qualifiers are listed, one naming the Retrofit produced and one naming the OkHttpClient it
 * is built on.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.melnofen.transact.android.v2.di.qualifier.NonUserRetrofitClient",
    "com.melnofen.transact.android.v2.di.qualifier.NonUserOkHttpClient"
})
@DaggerGenerated
public final class NetworkModule_ProvidesNonUserRetrofitFactory
    implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<Persister> persisterProvider;

  public NetworkModule_ProvidesNonUserRetrofitFactory(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Environment> environmentProvider,
      Provider<Persister> persisterProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.environmentProvider = environmentProvider;
    this.persisterProvider = persisterProvider;
  }

  @Override
  public Retrofit get() {
    // Each get() resolves all three inputs afresh, and the factory caches none of them or the
    // Retrofit it returns.
    return providesNonUserRetrofit(module, clientProvider.get(), environmentProvider.get(), persisterProvider.get());
  }

  public static NetworkModule_ProvidesNonUserRetrofitFactory create(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Environment> environmentProvider,
      Provider<Persister> persisterProvider) {
    return new NetworkModule_ProvidesNonUserRetrofitFactory(
        module, clientProvider, environmentProvider, persisterProvider);
  }

  public static Retrofit providesNonUserRetrofit(
      NetworkModule instance, OkHttpClient client, Environment environment, Persister persister) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException rather
    // than handing null to the services built from this Retrofit.
    return Preconditions.checkNotNullFromProvides(
        instance.providesNonUserRetrofit(client, environment, persister));
  }
}
