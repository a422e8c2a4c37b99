/*
 * Supplies SiteApi by passing a qualified Retrofit instance to NetworkModule.providesSiteApi and
 * null-checking the result.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.network.api.SiteApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The qualifier in this metadata picks which Retrofit binding backs retrofitProvider. Since every
 * Retrofit here has the same Java type, the qualifier is what separates this input from the US and
 * other Retrofit bindings.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata("com.melnofen.transact.android.v2.di.qualifier.BlackboardRetrofit")
@ScopeMetadata
public final class NetworkModule_ProvidesSiteApiFactory implements Factory<SiteApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesSiteApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SiteApi get() {
    // Retrofit is fetched on each call, and with unscoped metadata every get() asks the module
    // again for a SiteApi built from whatever the provider returns.
    return providesSiteApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesSiteApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesSiteApiFactory(module, retrofitProvider);
  }

  public static SiteApi providesSiteApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesSiteApi(retrofit));
  }
}
