/*
 * Dagger factory that builds AuthenticationInterceptor from two providers, one for the OAuth
 * signer and one for the token manager. get() takes a value from each provider and passes both to
 * the constructor. The static create and newInstance methods let wiring code build the factory, or
 * an interceptor, directly.
 */
package com.melnofen.transact.android.v2.dataControl.network.interceptor;

import com.melnofen.transact.android.v2.dataControl.db.OauthTokenManager;
import com.melnofen.transact.android.v2.dataControl.network.OkHttpOauthSigner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationInterceptor_Factory implements Factory<AuthenticationInterceptor> {
  private final Provider<OkHttpOauthSigner> signerProvider;

  private final Provider<OauthTokenManager> tokenProvider;

  public AuthenticationInterceptor_Factory(
      Provider<OkHttpOauthSigner> signerProvider, Provider<OauthTokenManager> tokenProvider) {
    this.signerProvider = signerProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public AuthenticationInterceptor get() {
    // Nothing is cached here, so each get() builds a new interceptor from whatever the providers
    // return at that moment.
    return newInstance(signerProvider.get(), tokenProvider.get());
  }

  public static AuthenticationInterceptor_Factory create(
      Provider<OkHttpOauthSigner> signerProvider, Provider<OauthTokenManager> tokenProvider) {
    return new AuthenticationInterceptor_Factory(signerProvider, tokenProvider);
  }

  /**
   * Builds the interceptor straight from ready objects, bypassing the providers, for callers that
   * already hold a signer and a token manager.
   */
  public static AuthenticationInterceptor newInstance(
      OkHttpOauthSigner signer, OauthTokenManager tokenProvider) {
    return new AuthenticationInterceptor(signer, tokenProvider);
  }
}
