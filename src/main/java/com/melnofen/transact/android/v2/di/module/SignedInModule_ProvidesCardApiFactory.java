/*
 * Supplies CardApi by passing the portal-qualified Retrofit to SignedInModule.providesCardApi.
 * get() resolves the Retrofit each time and routes through the static method, which rejects a null
 * module result with NullPointerException. No scope is recorded, so no instance is reused here.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.network.api.CardApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("com.melnofen.transact.android.v2.di.qualifier.PortalRetrofit")
@DaggerGenerated
public final class SignedInModule_ProvidesCardApiFactory implements Factory<CardApi> {
  private final SignedInModule module;

  /**
   * Portal-qualified, while CardJsonApi is built from the JSON-qualified Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public SignedInModule_ProvidesCardApiFactory(SignedInModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CardApi get() {
    // The Retrofit is fetched only here, not at construction, so dependency resolution is deferred
    // until first use.
    return providesCardApi(module, retrofitProvider.get());
  }

  public static SignedInModule_ProvidesCardApiFactory create(SignedInModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SignedInModule_ProvidesCardApiFactory(module, retrofitProvider);
  }

  /**
   * Static form of the same call for callers holding the module and a Retrofit.
   */
  public static CardApi providesCardApi(SignedInModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesCardApi(retrofit));
  }
}
