/*
 * Builds PaymentMethodsProcessor instances for Dagger from six javax.inject Providers: card
 * manager, Resources, expired-token monitor, analytics, schedulers and a CompositeDisposable. The
 * constructor and create() keep the providers. get() resolves them and passes the values to
 * newInstance(), which runs the processor constructor and can also be called directly.
 */
package com.melnofen.transact.android.v2.processor;

import android.content.res.Resources;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.dataControl.manager.CardManager;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.navigation.ExpiredTokenMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * No instance is cached, because each get() goes through new.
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
public final class PaymentMethodsProcessor_Factory implements Factory<PaymentMethodsProcessor> {
  private final Provider<CardManager> cardManagerProvider;

  // Supplies the Resources handed to the processor as res.
  private final Provider<Resources> resProvider;

  private final Provider<ExpiredTokenMonitor> expiredTokenMonitorProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  // Whether processors share a CompositeDisposable is set by this provider's binding, not here.
  private final Provider<CompositeDisposable> subscriptionsProvider;

  public PaymentMethodsProcessor_Factory(Provider<CardManager> cardManagerProvider,
      Provider<Resources> resProvider,
      Provider<ExpiredTokenMonitor> expiredTokenMonitorProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    // Stores references only, so no dependency is created at this point.
    this.cardManagerProvider = cardManagerProvider;
    this.resProvider = resProvider;
    this.expiredTokenMonitorProvider = expiredTokenMonitorProvider;
    this.analyticsProvider = analyticsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public PaymentMethodsProcessor get() {
    // Each call makes six provider calls, left to right, then one constructor call. So three get()
    // calls make eighteen provider calls and three processors. Any provider exception propagates
    // before construction.
    return newInstance(cardManagerProvider.get(), resProvider.get(), expiredTokenMonitorProvider.get(), analyticsProvider.get(), rxSchedulersProvider.get(), subscriptionsProvider.get());
  }

  public static PaymentMethodsProcessor_Factory create(Provider<CardManager> cardManagerProvider,
      Provider<Resources> resProvider,
      Provider<ExpiredTokenMonitor> expiredTokenMonitorProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    // Wraps the constructor, and the providers stay unresolved until get().
    return new PaymentMethodsProcessor_Factory(cardManagerProvider, resProvider, expiredTokenMonitorProvider, analyticsProvider, rxSchedulersProvider, subscriptionsProvider);
  }

  public static PaymentMethodsProcessor newInstance(CardManager cardManager, Resources res,
      ExpiredTokenMonitor expiredTokenMonitor, AnalyticsManager analytics,
      RxSchedulers rxSchedulers, CompositeDisposable subscriptions) {
    // Returns a new processor per call from the given values, with no null checks here.
    return new PaymentMethodsProcessor(cardManager, res, expiredTokenMonitor, analytics, rxSchedulers, subscriptions);
  }
}
