/*
 * Supplies AccountsJsonApi by passing the JSON-qualified Retrofit to
 * SignedInModule.providesJsonAccountsApi. get() resolves that Retrofit on each call and routes
 * through the static method, where a null module result raises NullPointerException. No scope is
 * recorded, so nothing is cached here.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.network.api.AccountsJsonApi;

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
public final class SignedInModule_ProvidesJsonAccountsApiFactory implements Factory<AccountsJsonApi> {
  private final SignedInModule module;

  /**
   * JSON-qualified, unlike the portal-qualified Retrofit behind AccountsApi. Each accounts API
   * therefore reaches the module with a differently configured Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public SignedInModule_ProvidesJsonAccountsApiFactory(SignedInModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountsJsonApi get() {
    // The Retrofit is fetched here on every call rather than once at construction.
    return providesJsonAccountsApi(module, retrofitProvider.get());
  }

  public static SignedInModule_ProvidesJsonAccountsApiFactory create(SignedInModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SignedInModule_ProvidesJsonAccountsApiFactory(module, retrofitProvider);
  }

  /**
   * Lets the JSON accounts API be produced directly from a module and a Retrofit, with the same
   * null check as get().
   */
  public static AccountsJsonApi providesJsonAccountsApi(SignedInModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesJsonAccountsApi(retrofit));
  }
}
