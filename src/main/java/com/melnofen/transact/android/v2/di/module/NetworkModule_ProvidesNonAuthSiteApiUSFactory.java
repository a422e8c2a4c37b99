/*
 * Supplies the US-qualified NonAuthSiteApi. get() fetches a Retrofit from its provider and routes
 * it through providesNonAuthSiteApiUS, which calls the module's US method and throws if that
 * returns null. Apart from the module method invoked and the qualifiers recorded, the flow matches
 * the NonAuthSiteApi factory above.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.network.api.NonAuthSiteApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Both NonAuthSiteApi factories supply the same type, so the two qualifiers listed here are what
 * keep this binding apart from the other one.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.melnofen.transact.android.v2.di.qualifier.NonAuthSiteApiUS",
    "com.melnofen.transact.android.v2.di.qualifier.NonUserRetrofitClientUS"
})
@DaggerGenerated
public final class NetworkModule_ProvidesNonAuthSiteApiUSFactory
    implements Factory<NonAuthSiteApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesNonAuthSiteApiUSFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NonAuthSiteApi get() {
    return providesNonAuthSiteApiUS(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesNonAuthSiteApiUSFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesNonAuthSiteApiUSFactory(module, retrofitProvider);
  }

  public static NonAuthSiteApi providesNonAuthSiteApiUS(NetworkModule instance, Retrofit retrofit) {
    // Any null from the module's US method surfaces here as a NullPointerException rather than as
    // a null API later.
    return Preconditions.checkNotNullFromProvides(instance.providesNonAuthSiteApiUS(retrofit));
  }
}
