/*
 * Builds OkHttpOauthSigner from an Environment for Dagger. create() stores the provider, and each
 * get() resolves it and hands the value to newInstance, so every call yields a new signer. No
 * qualifier is recorded, so the unqualified Environment binding is the one used.
 */
package com.melnofen.transact.android.v2.dataControl.network;

import com.melnofen.transact.android.v2.dataControl.network.environment.Environment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OkHttpOauthSigner_Factory implements Factory<OkHttpOauthSigner> {
  // The Environment is looked up only when a signer is built, not when the factory is made.
  private final Provider<Environment> environmentProvider;

  public OkHttpOauthSigner_Factory(Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public OkHttpOauthSigner get() {
    // Each call returns a new signer built from the current Environment.
    return newInstance(environmentProvider.get());
  }

  // Only wraps the provider.
  public static OkHttpOauthSigner_Factory create(Provider<Environment> environmentProvider) {
    return new OkHttpOauthSigner_Factory(environmentProvider);
  }

  // Builds a signer from an Environment that is already resolved.
  public static OkHttpOauthSigner newInstance(Environment environment) {
    return new OkHttpOauthSigner(environment);
  }
}
