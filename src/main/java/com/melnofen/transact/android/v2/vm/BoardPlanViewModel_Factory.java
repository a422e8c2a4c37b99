/*
 * Builds BoardPlanViewModel for Dagger. It holds one Provider for each constructor argument and
 * resolves all of them on each get(), in the order the view model's constructor expects. create
 * wraps the constructor, and newInstance builds a view model from values that are already
 * resolved. Because the providers are called on every get(), each view model receives what its
 * bindings supply at that moment, including its CompositeDisposable.
 */
package com.melnofen.transact.android.v2.vm;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.dataControl.manager.AccountsManager;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.util.BoardPlanTransactionSorter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BoardPlanViewModel_Factory implements Factory<BoardPlanViewModel> {
  /**
   * One field for each constructor parameter, stored but not called until get().
   */
  private final Provider<AccountsManager> accountsManagerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<BoardPlanTransactionSorter> transactionSorterProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<CompositeDisposable> subscriptionsProvider;

  /**
   * Keeps the providers without resolving them, so no dependency is created until a view model is
   * requested.
   */
  public BoardPlanViewModel_Factory(Provider<AccountsManager> accountsManagerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<BoardPlanTransactionSorter> transactionSorterProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    this.accountsManagerProvider = accountsManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.transactionSorterProvider = transactionSorterProvider;
    this.schedulersProvider = schedulersProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public BoardPlanViewModel get() {
    // The argument order here differs from the field order: the sorter comes before the
    // schedulers, matching the constructor's parameter order.
    return newInstance(accountsManagerProvider.get(), analyticsProvider.get(), transactionSorterProvider.get(), schedulersProvider.get(), subscriptionsProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor.
   */
  public static BoardPlanViewModel_Factory create(Provider<AccountsManager> accountsManagerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<BoardPlanTransactionSorter> transactionSorterProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    return new BoardPlanViewModel_Factory(accountsManagerProvider, analyticsProvider, transactionSorterProvider, schedulersProvider, subscriptionsProvider);
  }

  /**
   * Builds the view model directly from resolved values. get() uses this same path.
   */
  public static BoardPlanViewModel newInstance(AccountsManager accountsManager,
      AnalyticsManager analytics, BoardPlanTransactionSorter transactionSorter,
      RxSchedulers schedulers, CompositeDisposable subscriptions) {
    return new BoardPlanViewModel(accountsManager, analytics, transactionSorter, schedulers, subscriptions);
  }
}
