/*
 * Dagger factory for BoardPlanBalancePreferences that draws a Context from its provider and builds
 * a new preferences object on every get.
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
public final class BoardPlanBalancePreferences_Factory implements Factory<BoardPlanBalancePreferences> {
  private final Provider<Context> contextProvider;

  public BoardPlanBalancePreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BoardPlanBalancePreferences get() {
    // Every instance opens the same named preferences file, so stored choices are shared across
    // instances.
    return newInstance(contextProvider.get());
  }

  public static BoardPlanBalancePreferences_Factory create(Provider<Context> contextProvider) {
    return new BoardPlanBalancePreferences_Factory(contextProvider);
  }

  public static BoardPlanBalancePreferences newInstance(Context context) {
    return new BoardPlanBalancePreferences(context);
  }
}
