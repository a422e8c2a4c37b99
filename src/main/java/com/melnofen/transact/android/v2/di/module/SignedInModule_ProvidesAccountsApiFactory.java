/*
 * Supplies AccountsApi by passing the Retrofit bound under the portal qualifier to
 * SignedInModule.providesAccountsApi. Each get() fetches that Retrofit and delegates to the static
 * method, which throws NullPointerException if the module returns null. No scope is recorded and
 * the factory keeps no instance.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.network.api.AccountsApi;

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
public final class SignedInModule_ProvidesAccountsApiFactory implements Factory<AccountsApi> {
  private final SignedInModule module;

  /**
   * Portal-qualified, so it differs from the JSON-qualified Retrofit that AccountsJsonApi is built
   * from.
   */
  private final Provider<Retrofit> retrofitProvider;

  public SignedInModule_ProvidesAccountsApiFactory(SignedInModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountsApi get() {
    // Called anew on every request; any sharing of the API object depends on the module or on a
    // wrapper around this factory.
    return providesAccountsApi(module, retrofitProvider.get());
  }

  public static SignedInModule_ProvidesAccountsApiFactory create(SignedInModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SignedInModule_ProvidesAccountsApiFactory(module, retrofitProvider);
  }

  /**
   * Usable without a factory instance when the Retrofit is already at hand.
   */
  public static AccountsApi providesAccountsApi(SignedInModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesAccountsApi(retrofit));
  }
}
