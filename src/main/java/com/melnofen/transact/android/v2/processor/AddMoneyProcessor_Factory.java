/*
 * Supplies AddMoneyProcessor instances on demand. Ten Provider fields, one per constructor
 * dependency, are each read on every get(), and their values go through newInstance to the
 * constructor. Along with the CardManager, ExpiredTokenMonitor, Resources, AnalyticsManager,
 * RxSchedulers and CompositeDisposable, it passes an AccountRowBinder, a FeatureFlagManager, a
 * PaymentMethodFormatter and an IInstitutionFeatures. The factory holds no processor, so two get()
 * calls give two separate processors.
 */
package com.melnofen.transact.android.v2.processor;

import android.content.res.Resources;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.dataControl.manager.CardManager;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.model.roomCompatible.IInstitutionFeatures;
import com.melnofen.transact.android.v2.navigation.ExpiredTokenMonitor;
import com.melnofen.transact.android.v2.transform.PaymentMethodFormatter;
import com.melnofen.transact.android.v2.ui.view.binder.AccountRowBinder;
import com.livefront.debugger.featureflags.FeatureFlagManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddMoneyProcessor_Factory implements Factory<AddMoneyProcessor> {
  private final Provider<CardManager> cardManagerProvider;

  /**
   * The field is named accountFormatterProvider, but it supplies an AccountRowBinder. Its value
   * reaches the constructor as the second argument.
   */
  private final Provider<AccountRowBinder> accountFormatterProvider;

  private final Provider<ExpiredTokenMonitor> expiredTokenMonitorProvider;

  private final Provider<FeatureFlagManager> featureFlagsProvider;

  private final Provider<PaymentMethodFormatter> formatterProvider;

  /**
   * Supplies the IInstitutionFeatures value, which the constructor takes sixth, between the
   * PaymentMethodFormatter and the Resources.
   */
  private final Provider<IInstitutionFeatures> institutionFeaturesProvider;

  private final Provider<Resources> resProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<CompositeDisposable> subscriptionsProvider;

  /**
   * Keeps all ten providers as given and calls none of them here. Creating the factory therefore
   * does no work on the dependencies. A null provider only shows up as a NullPointerException
   * inside get().
   */
  public AddMoneyProcessor_Factory(Provider<CardManager> cardManagerProvider,
      Provider<AccountRowBinder> accountFormatterProvider,
      Provider<ExpiredTokenMonitor> expiredTokenMonitorProvider,
      Provider<FeatureFlagManager> featureFlagsProvider,
      Provider<PaymentMethodFormatter> formatterProvider,
      Provider<IInstitutionFeatures> institutionFeaturesProvider, Provider<Resources> resProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    this.cardManagerProvider = cardManagerProvider;
    this.accountFormatterProvider = accountFormatterProvider;
    this.expiredTokenMonitorProvider = expiredTokenMonitorProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.formatterProvider = formatterProvider;
    this.institutionFeaturesProvider = institutionFeaturesProvider;
    this.resProvider = resProvider;
    this.analyticsProvider = analyticsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  /**
   * Calls the ten providers left to right, in constructor-parameter order, from
   * cardManagerProvider through to subscriptionsProvider. A provider that throws stops the rest,
   * and no processor is returned. Whether the CompositeDisposable or any other dependency is
   * shared with other processors depends on what its provider returns, not on this code.
   */
  @Override
  public AddMoneyProcessor get() {
    return newInstance(cardManagerProvider.get(), accountFormatterProvider.get(), expiredTokenMonitorProvider.get(), featureFlagsProvider.get(), formatterProvider.get(), institutionFeaturesProvider.get(), resProvider.get(), analyticsProvider.get(), rxSchedulersProvider.get(), subscriptionsProvider.get());
  }

  /**
   * Static counterpart of the constructor. It takes the same ten providers in the same order and
   * adds no checks.
   */
  public static AddMoneyProcessor_Factory create(Provider<CardManager> cardManagerProvider,
      Provider<AccountRowBinder> accountFormatterProvider,
      Provider<ExpiredTokenMonitor> expiredTokenMonitorProvider,
      Provider<FeatureFlagManager> featureFlagsProvider,
      Provider<PaymentMethodFormatter> formatterProvider,
      Provider<IInstitutionFeatures> institutionFeaturesProvider, Provider<Resources> resProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    return new AddMoneyProcessor_Factory(cardManagerProvider, accountFormatterProvider, expiredTokenMonitorProvider, featureFlagsProvider, formatterProvider, institutionFeaturesProvider, resProvider, analyticsProvider, rxSchedulersProvider, subscriptionsProvider);
  }

  /**
   * Builds a processor directly from ten ready values, with no providers called. The parameter
   * order must match the AddMoneyProcessor constructor: manager, binder, monitor, flags,
   * formatter, features, resources, analytics, schedulers, subscriptions.
   */
  public static AddMoneyProcessor newInstance(CardManager cardManager, AccountRowBinder accountFormatter,
      ExpiredTokenMonitor expiredTokenMonitor, FeatureFlagManager featureFlags,
      PaymentMethodFormatter formatter, IInstitutionFeatures institutionFeatures, Resources res,
      AnalyticsManager analytics, RxSchedulers rxSchedulers, CompositeDisposable subscriptions) {
    return new AddMoneyProcessor(cardManager, accountFormatter, expiredTokenMonitor, featureFlags, formatter, institutionFeatures, res, analytics, rxSchedulers, subscriptions);
  }
}
