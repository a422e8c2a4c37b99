/*
 * Supplies GetAuthorisedWalletProvidersApi by giving the JSON-qualified Retrofit to
 * SignedInModule.providesGetAuthorisedWalletProvidersApi. Each get() fetches that Retrofit and
 * delegates to the static method, which throws NullPointerException if the module returns null. No
 * scope is recorded, so no instance is kept here.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.network.api.GetAuthorisedWalletProvidersApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("com.melnofen.transact.android.v2.di.qualifier.JsonRetrofit")
@DaggerGenerated
public final class SignedInModule_ProvidesGetAuthorisedWalletProvidersApiFactory implements Factory<GetAuthorisedWalletProvidersApi> {
  private final SignedInModule module;

  /**
   * JSON-qualified, the same Retrofit binding used by CampusIdApi, CardJsonApi and
   * AccountsJsonApi, so changing that binding affects all four APIs together.
   */
  private final Provider<Retrofit> retrofitProvider;

  public SignedInModule_ProvidesGetAuthorisedWalletProvidersApiFactory(SignedInModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GetAuthorisedWalletProvidersApi get() {
    // Resolution of the Retrofit is deferred to this call and repeated on every call.
    return providesGetAuthorisedWalletProvidersApi(module, retrofitProvider.get());
  }

  public static SignedInModule_ProvidesGetAuthorisedWalletProvidersApiFactory create(
      SignedInModule module, Provider<Retrofit> retrofitProvider) {
    return new SignedInModule_ProvidesGetAuthorisedWalletProvidersApiFactory(module, retrofitProvider);
  }

  /**
   * Static form with the null check, for callers that already hold the module and a Retrofit.
   */
  public static GetAuthorisedWalletProvidersApi providesGetAuthorisedWalletProvidersApi(
      SignedInModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetAuthorisedWalletProvidersApi(retrofit));
  }
}
