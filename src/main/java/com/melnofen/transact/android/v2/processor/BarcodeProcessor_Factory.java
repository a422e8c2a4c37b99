/*
 * Creates a BarcodeProcessor on each get() from three providers: an AnalyticsManager, RxSchedulers
 * and a CompositeDisposable. Their values go through newInstance to the constructor.
 */
package com.melnofen.transact.android.v2.processor;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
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
public final class BarcodeProcessor_Factory implements Factory<BarcodeProcessor> {
  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<CompositeDisposable> subscriptionsProvider;

  /**
   * Keeps the three providers. None is called until get().
   */
  public BarcodeProcessor_Factory(Provider<AnalyticsManager> analyticsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  /**
   * Calls the providers left to right. If one throws, the later ones are skipped and no processor
   * is returned. Each successful call yields a new BarcodeProcessor.
   */
  @Override
  public BarcodeProcessor get() {
    return newInstance(analyticsProvider.get(), rxSchedulersProvider.get(), subscriptionsProvider.get());
  }

  public static BarcodeProcessor_Factory create(Provider<AnalyticsManager> analyticsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    return new BarcodeProcessor_Factory(analyticsProvider, rxSchedulersProvider, subscriptionsProvider);
  }

  /**
   * Builds the processor from ready values, skipping the providers. The order must follow the
   * BarcodeProcessor constructor.
   */
  public static BarcodeProcessor newInstance(AnalyticsManager analytics,
      RxSchedulers rxSchedulers, CompositeDisposable subscriptions) {
    return new BarcodeProcessor(analytics, rxSchedulers, subscriptions);
  }
}
