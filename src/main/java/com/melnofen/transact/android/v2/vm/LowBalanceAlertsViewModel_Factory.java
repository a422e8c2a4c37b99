/*
 * Dagger factory for LowBalanceAlertsViewModel that holds providers for the accounts manager,
 * analytics, a CompositeDisposable and Rx schedulers. get() resolves each provider once per call
 * and passes the values to newInstance to construct the view model. The static create only stores
 * the providers, so nothing is resolved until get() runs. newInstance serves callers that already
 * hold the dependencies.
 */
package com.melnofen.transact.android.v2.vm;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.dataControl.manager.AccountsManager;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LowBalanceAlertsViewModel_Factory implements Factory<LowBalanceAlertsViewModel> {
  private final Provider<AccountsManager> accountsManagerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<CompositeDisposable> subscriptionsProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public LowBalanceAlertsViewModel_Factory(Provider<AccountsManager> accountsManagerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<CompositeDisposable> subscriptionsProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.accountsManagerProvider = accountsManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LowBalanceAlertsViewModel get() {
    // Unlike the deposit detail factory, the disposable comes before the schedulers here. The
    // order must follow newInstance, whose parameters go straight to the constructor.
    return newInstance(accountsManagerProvider.get(), analyticsProvider.get(), subscriptionsProvider.get(), schedulersProvider.get());
  }

  public static LowBalanceAlertsViewModel_Factory create(
      Provider<AccountsManager> accountsManagerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<CompositeDisposable> subscriptionsProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new LowBalanceAlertsViewModel_Factory(accountsManagerProvider, analyticsProvider, subscriptionsProvider, schedulersProvider);
  }

  /**
   * Each call builds a new instance; nothing is cached here.
   */
  public static LowBalanceAlertsViewModel newInstance(AccountsManager accountsManager,
      AnalyticsManager analytics, CompositeDisposable subscriptions, RxSchedulers schedulers) {
    return new LowBalanceAlertsViewModel(accountsManager, analytics, subscriptions, schedulers);
  }
}
