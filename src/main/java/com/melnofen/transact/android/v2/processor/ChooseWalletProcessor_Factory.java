/*
 * Produces ChooseWalletProcessor instances, wiring in analytics, Rx schedulers, a
 * CompositeDisposable, a WalletResourcesProvider and a WalletProvidersManager. The factory keeps
 * one Provider for each of these five and defers resolving them until get is called. get then
 * feeds the resolved values, in constructor order, to newInstance, which performs the only
 * construction. create and the public constructor are interchangeable ways to build the factory.
 */
package com.melnofen.transact.android.v2.processor;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.dataControl.manager.WalletProvidersManager;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.util.WalletResourcesProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChooseWalletProcessor_Factory implements Factory<ChooseWalletProcessor> {
  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<CompositeDisposable> subscriptionsProvider;

  // Holds a Provider of WalletResourcesProvider, not the WalletResourcesProvider itself; get
  // unwraps it once per processor and passes the result on under the same name.
  private final Provider<WalletResourcesProvider> walletResourcesProvider;

  private final Provider<WalletProvidersManager> walletProvidersManagerProvider;

  public ChooseWalletProcessor_Factory(Provider<AnalyticsManager> analyticsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider,
      Provider<WalletResourcesProvider> walletResourcesProvider,
      Provider<WalletProvidersManager> walletProvidersManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.walletResourcesProvider = walletResourcesProvider;
    this.walletProvidersManagerProvider = walletProvidersManagerProvider;
  }

  @Override
  public ChooseWalletProcessor get() {
    // Every get call triggers all five provider lookups, in field order, and then builds a new
    // processor; nothing is cached between calls.
    return newInstance(analyticsProvider.get(), rxSchedulersProvider.get(), subscriptionsProvider.get(), walletResourcesProvider.get(), walletProvidersManagerProvider.get());
  }

  public static ChooseWalletProcessor_Factory create(Provider<AnalyticsManager> analyticsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider,
      Provider<WalletResourcesProvider> walletResourcesProvider,
      Provider<WalletProvidersManager> walletProvidersManagerProvider) {
    return new ChooseWalletProcessor_Factory(analyticsProvider, rxSchedulersProvider, subscriptionsProvider, walletResourcesProvider, walletProvidersManagerProvider);
  }

  // Parameter order here, with analytics first and the two wallet dependencies last, must stay
  // aligned with the processor constructor and with the call in get.
  public static ChooseWalletProcessor newInstance(AnalyticsManager analytics,
      RxSchedulers rxSchedulers, CompositeDisposable subscriptions,
      WalletResourcesProvider walletResourcesProvider,
      WalletProvidersManager walletProvidersManager) {
    return new ChooseWalletProcessor(analytics, rxSchedulers, subscriptions, walletResourcesProvider, walletProvidersManager);
  }
}
