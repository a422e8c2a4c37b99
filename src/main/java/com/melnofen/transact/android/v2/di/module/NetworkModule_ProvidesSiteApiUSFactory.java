/*
 * Supplies SiteApiUS by handing the Retrofit from retrofitUSProvider to
 * NetworkModule.providesSiteApiUS. A null result is rejected with a NullPointerException.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.network.api.SiteApiUS;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The qualifier named in this metadata ends in US and selects the Retrofit behind
 * retrofitUSProvider. That is a different binding from the one SiteApi's factory uses, even though
 * both are plain Retrofit.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata("com.melnofen.transact.android.v2.di.qualifier.BlackboardRetrofitUS")
@ScopeMetadata
public final class NetworkModule_ProvidesSiteApiUSFactory implements Factory<SiteApiUS> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitUSProvider;

  public NetworkModule_ProvidesSiteApiUSFactory(NetworkModule module,
      Provider<Retrofit> retrofitUSProvider) {
    this.module = module;
    this.retrofitUSProvider = retrofitUSProvider;
  }

  @Override
  public SiteApiUS get() {
    // Unscoped: retrofitUSProvider is queried and the module is called again on every get(), with
    // no result kept here.
    return providesSiteApiUS(module, retrofitUSProvider.get());
  }

  public static NetworkModule_ProvidesSiteApiUSFactory create(NetworkModule module,
      Provider<Retrofit> retrofitUSProvider) {
    return new NetworkModule_ProvidesSiteApiUSFactory(module, retrofitUSProvider);
  }

  public static SiteApiUS providesSiteApiUS(NetworkModule instance, Retrofit retrofitUS) {
    return Preconditions.checkNotNullFromProvides(instance.providesSiteApiUS(retrofitUS));
  }
}
