/*
 * Dagger factory that builds HardwareInfoProvider from an injected Context. create returns a new
 * factory each time instead of a shared holder instance, because the factory holds a Context
 * provider.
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
public final class HardwareInfoProvider_Factory implements Factory<HardwareInfoProvider> {
  private final Provider<Context> contextProvider;

  public HardwareInfoProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HardwareInfoProvider get() {
    // The provider is queried on every get, so each new instance receives whatever Context the
    // provider supplies at that moment.
    return newInstance(contextProvider.get());
  }

  public static HardwareInfoProvider_Factory create(Provider<Context> contextProvider) {
    return new HardwareInfoProvider_Factory(contextProvider);
  }

  public static HardwareInfoProvider newInstance(Context context) {
    return new HardwareInfoProvider(context);
  }
}
