/*
 * Supplies CardJsonApi by handing the JSON-qualified Retrofit to
 * SignedInModule.providesCardJsonApi. Each get() fetches that Retrofit and delegates to the static
 * method, where a null module result becomes a NullPointerException. No scope is recorded, and no
 * instance is held between calls.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.network.api.CardJsonApi;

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
public final class SignedInModule_ProvidesCardJsonApiFactory implements Factory<CardJsonApi> {
  private final SignedInModule module;

  /**
   * JSON-qualified. This is the binding SignedInModule_ProvidesPortalJsonRetrofitFactory is
   * annotated to supply, whereas CardApi takes the portal-qualified Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public SignedInModule_ProvidesCardJsonApiFactory(SignedInModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CardJsonApi get() {
    // Each invocation resolves the Retrofit again and calls the module again; whether the result
    // is shared depends on those bindings.
    return providesCardJsonApi(module, retrofitProvider.get());
  }

  public static SignedInModule_ProvidesCardJsonApiFactory create(SignedInModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SignedInModule_ProvidesCardJsonApiFactory(module, retrofitProvider);
  }

  /**
   * Applies the same null check as get(), for direct use without a factory.
   */
  public static CardJsonApi providesCardJsonApi(SignedInModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesCardJsonApi(retrofit));
  }
}
