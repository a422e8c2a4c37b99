/*
 * Builds ChangePasswordProcessor instances for Dagger by holding one Provider for each constructor
 * dependency and resolving them only when a processor is requested. The factory is made through
 * create or the constructor, and get is then called each time a processor is needed. get pulls one
 * value from every provider and hands them to newInstance, the single place that calls the
 * processor's constructor. The providers are the only state, fixed in final fields at
 * construction, so one factory can serve any number of requests.
 */
package com.melnofen.transact.android.v2.processor;

import android.content.res.Resources;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.dataControl.manager.AccountsManager;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.navigation.ExpiredTokenMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Empty scope and qualifier metadata mean the processor binding has no scope or qualifier, so this
 * factory caches nothing. Whether repeated get calls share dependencies depends only on how each
 * provider is bound.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChangePasswordProcessor_Factory implements Factory<ChangePasswordProcessor> {
  private final Provider<AccountsManager> accountsManagerProvider;

  private final Provider<ExpiredTokenMonitor> expiredTokenMonitorProvider;

  private final Provider<Resources> resProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  // Supplies the CompositeDisposable passed to the processor; whether two processors receive the
  // same container is decided by this provider's binding, not here.
  private final Provider<CompositeDisposable> subscriptionsProvider;

  public ChangePasswordProcessor_Factory(Provider<AccountsManager> accountsManagerProvider,
      Provider<ExpiredTokenMonitor> expiredTokenMonitorProvider, Provider<Resources> resProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    this.accountsManagerProvider = accountsManagerProvider;
    this.expiredTokenMonitorProvider = expiredTokenMonitorProvider;
    this.resProvider = resProvider;
    this.analyticsProvider = analyticsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public ChangePasswordProcessor get() {
    // Resolves the six providers left to right, in the order of the constructor's parameters, and
    // builds a new processor on every call. A provider that throws ends the call before any
    // processor exists.
    return newInstance(accountsManagerProvider.get(), expiredTokenMonitorProvider.get(), resProvider.get(), analyticsProvider.get(), rxSchedulersProvider.get(), subscriptionsProvider.get());
  }

  public static ChangePasswordProcessor_Factory create(
      Provider<AccountsManager> accountsManagerProvider,
      Provider<ExpiredTokenMonitor> expiredTokenMonitorProvider, Provider<Resources> resProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    return new ChangePasswordProcessor_Factory(accountsManagerProvider, expiredTokenMonitorProvider, resProvider, analyticsProvider, rxSchedulersProvider, subscriptionsProvider);
  }

  // Lets code that already holds resolved dependencies build a processor without providers, and
  // keeps the constructor call in one place for get to share.
  public static ChangePasswordProcessor newInstance(AccountsManager accountsManager,
      ExpiredTokenMonitor expiredTokenMonitor, Resources res, AnalyticsManager analytics,
      RxSchedulers rxSchedulers, CompositeDisposable subscriptions) {
    return new ChangePasswordProcessor(accountsManager, expiredTokenMonitor, res, analytics, rxSchedulers, subscriptions);
  }
}
