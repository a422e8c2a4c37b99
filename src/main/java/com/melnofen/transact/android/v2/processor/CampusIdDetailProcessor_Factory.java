/*
 * Supplies a new CampusIdDetailProcessor on each get(). It draws a CampusIdManager, a
 * WalletProvidersManager, an AnalyticsManager, a CompositeDisposable and RxSchedulers from their
 * providers and passes them through newInstance to the constructor. Unlike several sibling
 * factories, this one passes the CompositeDisposable before RxSchedulers, following this
 * processor's constructor. No processor is cached here.
 */
package com.melnofen.transact.android.v2.processor;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.dataControl.manager.CampusIdManager;
import com.melnofen.transact.android.v2.dataControl.manager.WalletProvidersManager;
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
public final class CampusIdDetailProcessor_Factory implements Factory<CampusIdDetailProcessor> {
  private final Provider<CampusIdManager> campusIdManagerProvider;

  private final Provider<WalletProvidersManager> walletProvidersManagerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  /**
   * Declared before rxSchedulersProvider because the constructor takes subscriptions fourth and
   * schedulers fifth.
   */
  private final Provider<CompositeDisposable> subscriptionsProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * Stores the five providers in the order received. None is called, so construction cannot fail
   * on a dependency. A null provider fails later, inside get().
   */
  public CampusIdDetailProcessor_Factory(Provider<CampusIdManager> campusIdManagerProvider,
      Provider<WalletProvidersManager> walletProvidersManagerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<CompositeDisposable> subscriptionsProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.campusIdManagerProvider = campusIdManagerProvider;
    this.walletProvidersManagerProvider = walletProvidersManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  /**
   * Providers are called left to right, from campusIdManagerProvider to rxSchedulersProvider. One
   * that throws stops the rest, and no processor results. Whether the managers or the disposable
   * container are shared with other objects depends on what each provider returns.
   */
  @Override
  public CampusIdDetailProcessor get() {
    return newInstance(campusIdManagerProvider.get(), walletProvidersManagerProvider.get(), analyticsProvider.get(), subscriptionsProvider.get(), rxSchedulersProvider.get());
  }

  /**
   * Static counterpart of the constructor. It keeps the subscriptions-before-schedulers order.
   */
  public static CampusIdDetailProcessor_Factory create(
      Provider<CampusIdManager> campusIdManagerProvider,
      Provider<WalletProvidersManager> walletProvidersManagerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<CompositeDisposable> subscriptionsProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new CampusIdDetailProcessor_Factory(campusIdManagerProvider, walletProvidersManagerProvider, analyticsProvider, subscriptionsProvider, rxSchedulersProvider);
  }

  /**
   * Builds the processor from five values already in hand, with no providers called. The
   * subscriptions parameter comes before rxSchedulers here, so a caller copying another factory's
   * argument order must swap them.
   */
  public static CampusIdDetailProcessor newInstance(CampusIdManager campusIdManager,
      WalletProvidersManager walletProvidersManager, AnalyticsManager analytics,
      CompositeDisposable subscriptions, RxSchedulers rxSchedulers) {
    return new CampusIdDetailProcessor(campusIdManager, walletProvidersManager, analytics, subscriptions, rxSchedulers);
  }
}
