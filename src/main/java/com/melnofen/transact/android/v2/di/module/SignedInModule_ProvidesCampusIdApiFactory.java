/*
 * Supplies CampusIdApi by handing the JSON-qualified Retrofit to
 * SignedInModule.providesCampusIdApi. get() resolves that Retrofit on each call and routes through
 * the static method, where a null module result becomes a NullPointerException. No scope is
 * recorded, so no instance is kept here.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.network.api.CampusIdApi;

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
public final class SignedInModule_ProvidesCampusIdApiFactory implements Factory<CampusIdApi> {
  private final SignedInModule module;

  /**
   * JSON-qualified. CampusIdXmlApi takes the portal-qualified Retrofit instead, so swapping the
   * two qualifiers would change how each API's requests are built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public SignedInModule_ProvidesCampusIdApiFactory(SignedInModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CampusIdApi get() {
    // The Retrofit is looked up only at this point, so building the factory does not build the
    // Retrofit.
    return providesCampusIdApi(module, retrofitProvider.get());
  }

  public static SignedInModule_ProvidesCampusIdApiFactory create(SignedInModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SignedInModule_ProvidesCampusIdApiFactory(module, retrofitProvider);
  }

  /**
   * Static entry point with the same null check as get(), for callers that already hold a module
   * and a Retrofit.
   */
  public static CampusIdApi providesCampusIdApi(SignedInModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesCampusIdApi(retrofit));
  }
}
