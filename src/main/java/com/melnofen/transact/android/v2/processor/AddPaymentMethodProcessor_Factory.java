/*
 * Produces a new AddPaymentMethodProcessor on each get(). It reads four providers in a fixed
 * order, an AddPaymentMethodValidator, an AnalyticsManager, RxSchedulers and a
 * CompositeDisposable, and hands their values to newInstance. newInstance calls the constructor.
 */
package com.melnofen.transact.android.v2.processor;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.dataControl.manager.AddPaymentMethodValidator;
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
public final class AddPaymentMethodProcessor_Factory implements Factory<AddPaymentMethodProcessor> {
  private final Provider<AddPaymentMethodValidator> validatorProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<CompositeDisposable> subscriptionsProvider;

  /**
   * Only stores the four providers. None is called until get(), so a null one fails there with a
   * NullPointerException.
   */
  public AddPaymentMethodProcessor_Factory(Provider<AddPaymentMethodValidator> validatorProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    this.validatorProvider = validatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  /**
   * Arguments are evaluated left to right, so the validator is fetched first and the
   * CompositeDisposable last. If any provider throws, no processor is built. The factory caches
   * nothing, so every call returns a distinct object.
   */
  @Override
  public AddPaymentMethodProcessor get() {
    return newInstance(validatorProvider.get(), analyticsProvider.get(), rxSchedulersProvider.get(), subscriptionsProvider.get());
  }

  public static AddPaymentMethodProcessor_Factory create(
      Provider<AddPaymentMethodValidator> validatorProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    return new AddPaymentMethodProcessor_Factory(validatorProvider, analyticsProvider, rxSchedulersProvider, subscriptionsProvider);
  }

  /**
   * Bypasses the providers. The caller passes the four values in the processor constructor's own
   * order.
   */
  public static AddPaymentMethodProcessor newInstance(AddPaymentMethodValidator validator,
      AnalyticsManager analytics, RxSchedulers rxSchedulers, CompositeDisposable subscriptions) {
    return new AddPaymentMethodProcessor(validator, analytics, rxSchedulers, subscriptions);
  }
}
