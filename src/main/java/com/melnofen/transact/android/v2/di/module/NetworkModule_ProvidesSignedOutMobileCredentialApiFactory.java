/*
 * Builds the SignedOutMobileCredentialApi by passing a Retrofit instance to
 * NetworkModule.providesSignedOutMobileCredentialApi. The Retrofit provider is only queried inside
 * get(), so constructing the factory resolves nothing.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.network.api.SignedOutMobileCredentialApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The metadata names the NonUserRetrofitClient qualifier, which marks which Retrofit binding feeds
 * retrofitProvider. Several Retrofit bindings in this module share one Java type, so the qualifier
 * alone tells them apart. The binding is unscoped, so each get() calls the module again.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata("com.melnofen.transact.android.v2.di.qualifier.NonUserRetrofitClient")
@ScopeMetadata
public final class NetworkModule_ProvidesSignedOutMobileCredentialApiFactory implements Factory<SignedOutMobileCredentialApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidesSignedOutMobileCredentialApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SignedOutMobileCredentialApi get() {
    return providesSignedOutMobileCredentialApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvidesSignedOutMobileCredentialApiFactory create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidesSignedOutMobileCredentialApiFactory(module, retrofitProvider);
  }

  public static SignedOutMobileCredentialApi providesSignedOutMobileCredentialApi(
      NetworkModule instance, Retrofit retrofit) {
    // A null API from the module becomes a NullPointerException here rather than at the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesSignedOutMobileCredentialApi(retrofit));
  }
}
