/*
 * Creates AmountInputProcessor objects whenever get() is called. It pulls an AmountFormatter,
 * Android Resources, an AnalyticsManager, RxSchedulers and a CompositeDisposable from their
 * providers, in that order, and passes them through newInstance to the constructor. No instance is
 * kept between calls.
 */
package com.melnofen.transact.android.v2.processor;

import android.content.res.Resources;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.model.transformer.AmountFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AmountInputProcessor_Factory implements Factory<AmountInputProcessor> {
  private final Provider<AmountFormatter> formatterProvider;

  private final Provider<Resources> resProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<CompositeDisposable> subscriptionsProvider;

  /**
   * Stores the five providers without calling them. A null provider goes unnoticed until get()
   * dereferences it.
   */
  public AmountInputProcessor_Factory(Provider<AmountFormatter> formatterProvider,
      Provider<Resources> resProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    this.formatterProvider = formatterProvider;
    this.resProvider = resProvider;
    this.analyticsProvider = analyticsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  /**
   * Calls each of the five providers once per call, left to right. A provider that throws stops
   * the rest and prevents the processor from being created. Whether the formatter or disposable
   * container is shared across processors depends on those providers.
   */
  @Override
  public AmountInputProcessor get() {
    return newInstance(formatterProvider.get(), resProvider.get(), analyticsProvider.get(), rxSchedulersProvider.get(), subscriptionsProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the five providers in the same order.
   */
  public static AmountInputProcessor_Factory create(Provider<AmountFormatter> formatterProvider,
      Provider<Resources> resProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    return new AmountInputProcessor_Factory(formatterProvider, resProvider, analyticsProvider, rxSchedulersProvider, subscriptionsProvider);
  }

  /**
   * Constructs the processor from values already in hand, with no providers used. The order
   * formatter, resources, analytics, schedulers, subscriptions must match the AmountInputProcessor
   * constructor.
   */
  public static AmountInputProcessor newInstance(AmountFormatter formatter, Resources res,
      AnalyticsManager analytics, RxSchedulers rxSchedulers, CompositeDisposable subscriptions) {
    return new AmountInputProcessor(formatter, res, analytics, rxSchedulers, subscriptions);
  }
}
