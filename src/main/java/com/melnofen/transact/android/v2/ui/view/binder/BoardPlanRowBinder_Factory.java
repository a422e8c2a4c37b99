/*
 * Dagger factory for BoardPlanRowBinder: it stores three providers and, on each get call, takes a
 * value from every provider and builds a new binder with them. create wraps the providers into a
 * factory, and newInstance is the plain constructor call that get delegates to.
 */
package com.melnofen.transact.android.v2.ui.view.binder;

import android.content.Context;

import com.melnofen.transact.android.v2.ui.fragment.util.DateFormatProvider;
import com.melnofen.transact.android.v2.util.BoardPlanBalancePreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BoardPlanRowBinder_Factory implements Factory<BoardPlanRowBinder> {
  /**
   * Providers are held rather than their values, so each get receives whatever instances the
   * providers return at that moment, scoped or not.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DateFormatProvider> dateProvider;

  private final Provider<BoardPlanBalancePreferences> balancePreferencesProvider;

  public BoardPlanRowBinder_Factory(
      Provider<Context> contextProvider,
      Provider<DateFormatProvider> dateProvider,
      Provider<BoardPlanBalancePreferences> balancePreferencesProvider) {
    this.contextProvider = contextProvider;
    this.dateProvider = dateProvider;
    this.balancePreferencesProvider = balancePreferencesProvider;
  }

  @Override
  public BoardPlanRowBinder get() {
    // The argument order matches the BoardPlanRowBinder constructor: context, date formatter, then
    // balance preferences.
    return newInstance(
        contextProvider.get(), dateProvider.get(), balancePreferencesProvider.get());
  }

  public static BoardPlanRowBinder_Factory create(
      Provider<Context> contextProvider,
      Provider<DateFormatProvider> dateProvider,
      Provider<BoardPlanBalancePreferences> balancePreferencesProvider) {
    return new BoardPlanRowBinder_Factory(
        contextProvider, dateProvider, balancePreferencesProvider);
  }

  public static BoardPlanRowBinder newInstance(
      Context context,
      DateFormatProvider dateProvider,
      BoardPlanBalancePreferences balancePreferences) {
    return new BoardPlanRowBinder(context, dateProvider, balancePreferences);
  }
}
