/*
 * Dagger factory for NonUserAuthenticationInterceptor that wraps a single provider of
 * OkHttpOauthSigner. get() obtains a signer and constructs the interceptor through newInstance,
 * and create builds the factory from the provider.
 */
package com.melnofen.transact.android.v2.dataControl.network.interceptor;

import com.melnofen.transact.android.v2.dataControl.network.OkHttpOauthSigner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NonUserAuthenticationInterceptor_Factory implements Factory<NonUserAuthenticationInterceptor> {
  private final Provider<OkHttpOauthSigner> signerProvider;

  public NonUserAuthenticationInterceptor_Factory(Provider<OkHttpOauthSigner> signerProvider) {
    this.signerProvider = signerProvider;
  }

  @Override
  public NonUserAuthenticationInterceptor get() {
    // Nothing is cached, so every get() returns a distinct interceptor object.
    return newInstance(signerProvider.get());
  }

  public static NonUserAuthenticationInterceptor_Factory create(
      Provider<OkHttpOauthSigner> signerProvider) {
    return new NonUserAuthenticationInterceptor_Factory(signerProvider);
  }

  /**
   * Builds the interceptor straight from a signer, bypassing the provider, for callers that
   * already have one.
   */
  public static NonUserAuthenticationInterceptor newInstance(OkHttpOauthSigner signer) {
    return new NonUserAuthenticationInterceptor(signer);
  }
}
