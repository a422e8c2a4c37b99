/*
 * Supplies the SubmitPhotoApi by taking the Retrofit bound under the JsonRetrofit qualifier and
 * passing it to SignedInModule.providesSubmitPhotoApi. The qualifier metadata names the
 * dependency's binding, not the result's binding. Each get() resolves the Retrofit provider and
 * calls the module again, with no caching in this class.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.network.api.SubmitPhotoApi;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignedInModule_ProvidesSubmitPhotoApiFactory implements Factory<SubmitPhotoApi> {
  private final SignedInModule module;

  // Must supply the JsonRetrofit-qualified Retrofit, as the qualifier metadata on the class
  // records.
  private final Provider<Retrofit> jsonRetrofitProvider;

  public SignedInModule_ProvidesSubmitPhotoApiFactory(SignedInModule module,
      Provider<Retrofit> jsonRetrofitProvider) {
    this.module = module;
    this.jsonRetrofitProvider = jsonRetrofitProvider;
  }

  @Override
  public SubmitPhotoApi get() {
    // The Retrofit is resolved on every call, so any scoping of that Retrofit is decided by its
    // own binding.
    return providesSubmitPhotoApi(module, jsonRetrofitProvider.get());
  }

  public static SignedInModule_ProvidesSubmitPhotoApiFactory create(SignedInModule module,
      Provider<Retrofit> jsonRetrofitProvider) {
    return new SignedInModule_ProvidesSubmitPhotoApiFactory(module, jsonRetrofitProvider);
  }

  public static SubmitPhotoApi providesSubmitPhotoApi(SignedInModule instance,
      Retrofit jsonRetrofit) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesSubmitPhotoApi(jsonRetrofit));
  }
}
