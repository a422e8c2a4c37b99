/*
 * Dagger factory for BiometricWrapper that resolves a Context from its provider on each get and
 * passes it to the constructor.
 */
package com.melnofen.transact.android.v2.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiometricWrapper_Factory implements Factory<BiometricWrapper> {
  private final Provider<Context> contextProvider;

  public BiometricWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BiometricWrapper get() {
    // Each call builds a new wrapper, so no wrapper state carries over between calls.
    return newInstance(contextProvider.get());
  }

  public static BiometricWrapper_Factory create(Provider<Context> contextProvider) {
    return new BiometricWrapper_Factory(contextProvider);
  }

  public static BiometricWrapper newInstance(Context context) {
    return new BiometricWrapper(context);
  }
}
