package com.melnofen.transact.android.v2.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for Vibrator. Each get resolves the Context provider and builds a new wrapper,
 * and create makes a new factory on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Vibrator_Factory implements Factory<Vibrator> {
  /**
   * Context source, resolved anew on each get.
   */
  private final Provider<Context> contextProvider;

  public Vibrator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Vibrator get() {
    return newInstance(contextProvider.get());
  }

  public static Vibrator_Factory create(Provider<Context> contextProvider) {
    return new Vibrator_Factory(contextProvider);
  }

  public static Vibrator newInstance(Context context) {
    return new Vibrator(context);
  }
}
