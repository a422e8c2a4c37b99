/*
 * Builds the NetworkIdlingResource from an OkHttpClient by calling
 * NetworkModule.provideNetworkIdlingResource. The client comes from a provider captured at
 * construction. It is fetched each time get() runs, just before the module call.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.network.NetworkIdlingResource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The recorded qualifier is OkHttpClientUS, the one on the client dependency. This class does not
 * itself check which client the provider returns.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.melnofen.transact.android.v2.di.qualifier.OkHttpClientUS")
@DaggerGenerated
public final class NetworkModule_ProvideNetworkIdlingResourceFactory implements Factory<NetworkIdlingResource> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideNetworkIdlingResourceFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public NetworkIdlingResource get() {
    return provideNetworkIdlingResource(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideNetworkIdlingResourceFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideNetworkIdlingResourceFactory(module, okHttpClientProvider);
  }

  public static NetworkIdlingResource provideNetworkIdlingResource(NetworkModule instance,
      OkHttpClient okHttpClient) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkIdlingResource(okHttpClient));
  }
}
