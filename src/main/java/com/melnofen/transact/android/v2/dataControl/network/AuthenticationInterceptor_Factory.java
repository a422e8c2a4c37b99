/*
 * Supplies AuthenticationInterceptor to Dagger. create() stores providers for the signer and the
 * token provider, and each get() resolves both and builds a new interceptor through newInstance.
 * The factory keeps no instance between calls, so any sharing depends on how the two providers are
 * bound.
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
public final class AuthenticationInterceptor_Factory implements Factory<AuthenticationInterceptor> {
  // Stored unresolved; the signer is fetched only inside get().
  private final Provider<OkHttpOauthSigner> signerProvider;

  private final Provider<OauthTokenProvider> tokenProvider;

  public AuthenticationInterceptor_Factory(Provider<OkHttpOauthSigner> signerProvider,
      Provider<OauthTokenProvider> tokenProvider) {
    this.signerProvider = signerProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public AuthenticationInterceptor get() {
    // Each call resolves both providers and returns a new interceptor. The argument order follows
    // the interceptor constructor: signer first, token provider second.
    return newInstance(signerProvider.get(), tokenProvider.get());
  }

  // Static wiring entry point that only stores the providers.
  public static AuthenticationInterceptor_Factory create(
      Provider<OkHttpOauthSigner> signerProvider, Provider<OauthTokenProvider> tokenProvider) {
    return new AuthenticationInterceptor_Factory(signerProvider, tokenProvider);
  }

  // Builds an interceptor directly from values that are already resolved.
  public static AuthenticationInterceptor newInstance(OkHttpOauthSigner signer,
      OauthTokenProvider tokenProvider) {
    return new AuthenticationInterceptor(signer, tokenProvider);
  }
}
