/*
 * Supplies LocaleHelper objects, each built from the Android Context that the injected provider
 * returns when get() is called.
 */
package com.melnofen.transact.android.v2.dataControl.manager;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocaleHelper_Factory implements Factory<LocaleHelper> {
  private final Provider<Context> contextProvider;

  public LocaleHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocaleHelper get() {
    // Nothing is cached, so two calls give two LocaleHelper objects even if the provider returns
    // the same Context.
    return newInstance(contextProvider.get());
  }

  public static LocaleHelper_Factory create(Provider<Context> contextProvider) {
    return new LocaleHelper_Factory(contextProvider);
  }

  public static LocaleHelper newInstance(Context context) {
    return new LocaleHelper(context);
  }
}
