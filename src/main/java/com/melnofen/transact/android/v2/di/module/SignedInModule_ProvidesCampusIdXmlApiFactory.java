/*
 * Supplies CampusIdXmlApi by giving the portal-qualified Retrofit to
 * SignedInModule.providesCampusIdXmlApi. Each get() fetches that Retrofit and delegates to the
 * static method, which throws NullPointerException when the module returns null. No scope is
 * recorded, and the factory itself keeps no instance.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.network.api.CampusIdXmlApi;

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
public final class SignedInModule_ProvidesCampusIdXmlApiFactory implements Factory<CampusIdXmlApi> {
  private final SignedInModule module;

  /**
   * Portal-qualified, unlike the JSON-qualified Retrofit used by CampusIdApi. The module receives
   * whichever Retrofit this qualifier selects and builds the API from it.
   */
  private final Provider<Retrofit> retrofitProvider;

  public SignedInModule_ProvidesCampusIdXmlApiFactory(SignedInModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CampusIdXmlApi get() {
    // A fresh Retrofit lookup and module call happen on each invocation, so repeated calls share
    // an instance only if the bindings behind them do.
    return providesCampusIdXmlApi(module, retrofitProvider.get());
  }

  public static SignedInModule_ProvidesCampusIdXmlApiFactory create(SignedInModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SignedInModule_ProvidesCampusIdXmlApiFactory(module, retrofitProvider);
  }

  /**
   * Lets the API be produced directly from a module and a Retrofit, with the null check applied.
   */
  public static CampusIdXmlApi providesCampusIdXmlApi(SignedInModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesCampusIdXmlApi(retrofit));
  }
}
