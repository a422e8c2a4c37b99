/*
 * Dagger factory for NonUserAuthenticationInterceptorUS that holds one provider of
 * OkHttpOauthSignerUS. get() draws a signer and hands it to newInstance. The static create and
 * newInstance methods let wiring code build the factory, or the interceptor, without going through
 * get().
 */
package com.melnofen.transact.android.v2.dataControl.network.interceptor;

import com.melnofen.transact.android.v2.dataControl.network.OkHttpOauthSignerUS;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NonUserAuthenticationInterceptorUS_Factory implements Factory<NonUserAuthenticationInterceptorUS> {
  private final Provider<OkHttpOauthSignerUS> signerProvider;

  public NonUserAuthenticationInterceptorUS_Factory(Provider<OkHttpOauthSignerUS> signerProvider) {
    this.signerProvider = signerProvider;
  }

  @Override
  public NonUserAuthenticationInterceptorUS get() {
    // A new interceptor is built on each call, using whichever signer the provider returns at that
    // time.
    return newInstance(signerProvider.get());
  }

  public static NonUserAuthenticationInterceptorUS_Factory create(
      Provider<OkHttpOauthSignerUS> signerProvider) {
    return new NonUserAuthenticationInterceptorUS_Factory(signerProvider);
  }

  public static NonUserAuthenticationInterceptorUS newInstance(OkHttpOauthSignerUS signer) {
    return new NonUserAuthenticationInterceptorUS(signer);
  }
}
