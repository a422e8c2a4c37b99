/*
 * Supplies LoginErrorTransformer objects for dependency injection from a single Resources
 * provider. get() resolves that provider and passes the result to newInstance, and because nothing
 * is cached, each get() builds a new transformer.
 */
package com.melnofen.transact.android.v2.transform;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginErrorTransformer_Factory implements Factory<LoginErrorTransformer> {
  private final Provider<Resources> resProvider;

  public LoginErrorTransformer_Factory(Provider<Resources> resProvider) {
    this.resProvider = resProvider;
  }

  @Override
  public LoginErrorTransformer get() {
    // The Resources value is fetched at call time, so each transformer receives whatever the
    // provider returns at that moment.
    return newInstance(resProvider.get());
  }

  public static LoginErrorTransformer_Factory create(Provider<Resources> resProvider) {
    return new LoginErrorTransformer_Factory(resProvider);
  }

  public static LoginErrorTransformer newInstance(Resources res) {
    return new LoginErrorTransformer(res);
  }
}
