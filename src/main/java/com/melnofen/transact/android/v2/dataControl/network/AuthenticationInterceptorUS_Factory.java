/*
 * Supplies AuthenticationInterceptorUS to Dagger. create() keeps a provider for the US signer and
 * one for the token provider, and each get() resolves both and passes them through newInstance, so
 * every call yields a new interceptor. The factory adds no caching of its own.
 */
package com.melnofen.transact.android.v2.dataControl.network;

import com.melnofen.transact.android.v2.dataControl.db.OauthTokenProvider;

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
public final class AuthenticationInterceptorUS_Factory implements Factory<AuthenticationInterceptorUS> {
  // Kept as an unresolved provider, so the US signer is requested only when an interceptor is
  // actually built.
  private final Provider<OkHttpOauthSignerUS> signerProvider;

  private final Provider<OauthTokenProvider> tokenProvider;

  public AuthenticationInterceptorUS_Factory(Provider<OkHttpOauthSignerUS> signerProvider,
      Provider<OauthTokenProvider> tokenProvider) {
    this.signerProvider = signerProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public AuthenticationInterceptorUS get() {
    // Resolves the signer first and then the token provider, and builds a new interceptor from the
    // two.
    return newInstance(signerProvider.get(), tokenProvider.get());
  }

  // Only wraps the two providers; nothing is resolved until get() is called.
  public static AuthenticationInterceptorUS_Factory create(
      Provider<OkHttpOauthSignerUS> signerProvider, Provider<OauthTokenProvider> tokenProvider) {
    return new AuthenticationInterceptorUS_Factory(signerProvider, tokenProvider);
  }

  // Builds the interceptor straight from values that are already resolved.
  public static AuthenticationInterceptorUS newInstance(OkHttpOauthSignerUS signer,
      OauthTokenProvider tokenProvider) {
    return new AuthenticationInterceptorUS(signer, tokenProvider);
  }
}
