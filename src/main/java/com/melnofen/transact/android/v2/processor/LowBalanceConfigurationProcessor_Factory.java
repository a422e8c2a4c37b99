/*
 * Supplies LowBalanceConfigurationProcessor instances to Dagger from ten javax.inject Providers,
 * one per constructor dependency, including Android Resources. The constructor and create() only
 * keep the providers. get() resolves each one and hands the ten values to newInstance(), which
 * runs the processor's constructor. Callers that already hold the dependencies can use
 * newInstance() and skip the providers.
 */
package com.melnofen.transact.android.v2.processor;

import android.content.res.Resources;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.dataControl.manager.AccountsManager;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.model.transformer.AmountFormatter;
import com.melnofen.transact.android.v2.model.transformer.LowBalanceAccountTransformer;
import com.melnofen.transact.android.v2.navigation.ExpiredTokenMonitor;
import com.melnofen.transact.android.v2.navigation.SignOutProvider;
import com.melnofen.transact.android.v2.util.LowBalanceAlertValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * This class caches no processor, since each get() goes through newInstance() and so through new.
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
public final class LowBalanceConfigurationProcessor_Factory implements Factory<LowBalanceConfigurationProcessor> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<AccountsManager> accountsManagerProvider;

  private final Provider<AmountFormatter> amountFormatterProvider;

  // Holds a Provider of SignOutProvider, so calling get() on this field yields the SignOutProvider
  // itself, which newInstance() receives under the same name.
  private final Provider<SignOutProvider> signOutProvider;

  // Supplies the LowBalanceAccountTransformer that newInstance() takes as lbaTransformer.
  private final Provider<LowBalanceAccountTransformer> lbaTransformerProvider;

  private final Provider<LowBalanceAlertValidator> lowBalanceAlertValidatorProvider;

  private final Provider<ExpiredTokenMonitor> expiredTokenMonitorProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  // Here RxSchedulers comes before the CompositeDisposable in the fields, the parameters and the
  // arguments alike. Keep that order in step with the processor's constructor when adding a
  // dependency.
  private final Provider<RxSchedulers> rxSchedulersProvider;

  // Whether successive processors share a CompositeDisposable is decided by this provider's
  // binding, not by this class.
  private final Provider<CompositeDisposable> subscriptionsProvider;

  public LowBalanceConfigurationProcessor_Factory(Provider<Resources> resourcesProvider,
      Provider<AccountsManager> accountsManagerProvider,
      Provider<AmountFormatter> amountFormatterProvider,
      Provider<SignOutProvider> signOutProvider,
      Provider<LowBalanceAccountTransformer> lbaTransformerProvider,
      Provider<LowBalanceAlertValidator> lowBalanceAlertValidatorProvider,
      Provider<ExpiredTokenMonitor> expiredTokenMonitorProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    // These are assignments only, and no provider is invoked during construction, so building the
    // factory never creates a dependency.
    this.resourcesProvider = resourcesProvider;
    this.accountsManagerProvider = accountsManagerProvider;
    this.amountFormatterProvider = amountFormatterProvider;
    this.signOutProvider = signOutProvider;
    this.lbaTransformerProvider = lbaTransformerProvider;
    this.lowBalanceAlertValidatorProvider = lowBalanceAlertValidatorProvider;
    this.expiredTokenMonitorProvider = expiredTokenMonitorProvider;
    this.analyticsProvider = analyticsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public LowBalanceConfigurationProcessor get() {
    // Calls get() on all ten providers exactly once, in the left-to-right order written, then
    // builds a fresh processor. For example, two get() calls make twenty provider calls and two
    // processors. An exception from any provider stops the call before a processor exists.
    return newInstance(resourcesProvider.get(), accountsManagerProvider.get(), amountFormatterProvider.get(), signOutProvider.get(), lbaTransformerProvider.get(), lowBalanceAlertValidatorProvider.get(), expiredTokenMonitorProvider.get(), analyticsProvider.get(), rxSchedulersProvider.get(), subscriptionsProvider.get());
  }

  public static LowBalanceConfigurationProcessor_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<AccountsManager> accountsManagerProvider,
      Provider<AmountFormatter> amountFormatterProvider,
      Provider<SignOutProvider> signOutProvider,
      Provider<LowBalanceAccountTransformer> lbaTransformerProvider,
      Provider<LowBalanceAlertValidator> lowBalanceAlertValidatorProvider,
      Provider<ExpiredTokenMonitor> expiredTokenMonitorProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    // Equivalent to the public constructor, and the providers stay unresolved until get().
    return new LowBalanceConfigurationProcessor_Factory(resourcesProvider, accountsManagerProvider, amountFormatterProvider, signOutProvider, lbaTransformerProvider, lowBalanceAlertValidatorProvider, expiredTokenMonitorProvider, analyticsProvider, rxSchedulersProvider, subscriptionsProvider);
  }

  public static LowBalanceConfigurationProcessor newInstance(Resources resources,
      AccountsManager accountsManager, AmountFormatter amountFormatter,
      SignOutProvider signOutProvider, LowBalanceAccountTransformer lbaTransformer,
      LowBalanceAlertValidator lowBalanceAlertValidator, ExpiredTokenMonitor expiredTokenMonitor,
      AnalyticsManager analytics, RxSchedulers rxSchedulers, CompositeDisposable subscriptions) {
    // Constructs a new processor from the given values each time, with no null checks here.
    return new LowBalanceConfigurationProcessor(resources, accountsManager, amountFormatter, signOutProvider, lbaTransformer, lowBalanceAlertValidator, expiredTokenMonitor, analytics, rxSchedulers, subscriptions);
  }
}
