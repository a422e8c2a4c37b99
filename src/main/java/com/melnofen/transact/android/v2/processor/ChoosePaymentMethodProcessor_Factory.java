/*
 * Creates ChoosePaymentMethodProcessor instances from four providers: a payment-method formatter,
 * analytics, Rx schedulers and a CompositeDisposable. Each get call resolves all four and passes
 * them through newInstance to the processor constructor. A fresh processor is produced per
 * request, while the providers stay fixed in final fields.
 */
package com.melnofen.transact.android.v2.processor;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.transform.PaymentMethodFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Unscoped: nothing here keeps the built processor, so two get calls yield two distinct objects.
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
public final class ChoosePaymentMethodProcessor_Factory implements Factory<ChoosePaymentMethodProcessor> {
  private final Provider<PaymentMethodFormatter> formatterProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<CompositeDisposable> subscriptionsProvider;

  public ChoosePaymentMethodProcessor_Factory(Provider<PaymentMethodFormatter> formatterProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    this.formatterProvider = formatterProvider;
    this.analyticsProvider = analyticsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public ChoosePaymentMethodProcessor get() {
    // Calls formatterProvider first and subscriptionsProvider last. If any provider throws, the
    // exception propagates from get and no processor is built.
    return newInstance(formatterProvider.get(), analyticsProvider.get(), rxSchedulersProvider.get(), subscriptionsProvider.get());
  }

  public static ChoosePaymentMethodProcessor_Factory create(
      Provider<PaymentMethodFormatter> formatterProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    return new ChoosePaymentMethodProcessor_Factory(formatterProvider, analyticsProvider, rxSchedulersProvider, subscriptionsProvider);
  }

  // Takes the four dependencies already resolved, for callers that hold the values and need no
  // providers; get delegates here so construction lives in one place.
  public static ChoosePaymentMethodProcessor newInstance(PaymentMethodFormatter formatter,
      AnalyticsManager analytics, RxSchedulers rxSchedulers, CompositeDisposable subscriptions) {
    return new ChoosePaymentMethodProcessor(formatter, analytics, rxSchedulers, subscriptions);
  }
}
