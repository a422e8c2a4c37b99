/*
 * Dagger factory that builds a DepositDetailViewModel from four providers: an accounts manager,
 * analytics, Rx schedulers and a CompositeDisposable. It holds the providers from construction
 * onward. Each get() call pulls one value from every provider and hands them to the static
 * newInstance, which is the only place the constructor is called. The static create and
 * newInstance give callers two routes: supply providers, or pass ready-made dependencies directly.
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
public final class DepositDetailViewModel_Factory implements Factory<DepositDetailViewModel> {
  private final Provider<AccountsManager> accountManagerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<CompositeDisposable> subscriptionsProvider;

  public DepositDetailViewModel_Factory(Provider<AccountsManager> accountManagerProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulersProvider = schedulersProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public DepositDetailViewModel get() {
    // Builds a new view model on every call. Whether the dependencies are shared or fresh is
    // decided by how the providers are bound, not here.
    return newInstance(accountManagerProvider.get(), analyticsProvider.get(), schedulersProvider.get(), subscriptionsProvider.get());
  }

  public static DepositDetailViewModel_Factory create(
      Provider<AccountsManager> accountManagerProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    return new DepositDetailViewModel_Factory(accountManagerProvider, analyticsProvider, schedulersProvider, subscriptionsProvider);
  }

  /**
   * The argument order must match the view model constructor, because get() forwards the provider
   * values by position.
   */
  public static DepositDetailViewModel newInstance(AccountsManager accountManager,
      AnalyticsManager analytics, RxSchedulers schedulers, CompositeDisposable subscriptions) {
    return new DepositDetailViewModel(accountManager, analytics, schedulers, subscriptions);
  }
}
