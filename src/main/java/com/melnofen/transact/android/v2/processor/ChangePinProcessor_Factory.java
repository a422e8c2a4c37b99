/*
 * Supplies ChangePinProcessor objects on demand. The six dependency providers are captured once,
 * through create or the constructor. Each get call resolves them and forwards the values to
 * newInstance, which calls the processor constructor. Dependencies are therefore looked up at
 * request time rather than when the factory is built, and the factory holds no state beyond its
 * final provider fields.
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
 * No scope is recorded for the processor, so get builds a separate instance on every call; any
 * caching has to happen in whatever holds this factory.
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
public final class ChangePinProcessor_Factory implements Factory<ChangePinProcessor> {
  private final Provider<AccountsManager> accountsManagerProvider;

  private final Provider<ExpiredTokenMonitor> expiredTokenMonitorProvider;

  // Resources come from a provider like the other dependencies, so the processor sees whatever
  // Resources the binding yields at the moment get runs.
  private final Provider<Resources> resProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<CompositeDisposable> subscriptionsProvider;

  public ChangePinProcessor_Factory(Provider<AccountsManager> accountsManagerProvider,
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
  public ChangePinProcessor get() {
    // Argument order must match newInstance's parameters. Every parameter has a distinct type, so
    // a mismatch fails to compile rather than sending a dependency to the wrong parameter.
    return newInstance(accountsManagerProvider.get(), expiredTokenMonitorProvider.get(), resProvider.get(), analyticsProvider.get(), rxSchedulersProvider.get(), subscriptionsProvider.get());
  }

  // Static counterpart of the constructor, taking the providers in the same order.
  public static ChangePinProcessor_Factory create(Provider<AccountsManager> accountsManagerProvider,
      Provider<ExpiredTokenMonitor> expiredTokenMonitorProvider, Provider<Resources> resProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    return new ChangePinProcessor_Factory(accountsManagerProvider, expiredTokenMonitorProvider, resProvider, analyticsProvider, rxSchedulersProvider, subscriptionsProvider);
  }

  public static ChangePinProcessor newInstance(AccountsManager accountsManager,
      ExpiredTokenMonitor expiredTokenMonitor, Resources res, AnalyticsManager analytics,
      RxSchedulers rxSchedulers, CompositeDisposable subscriptions) {
    return new ChangePinProcessor(accountsManager, expiredTokenMonitor, res, analytics, rxSchedulers, subscriptions);
  }
}
