/*
 * Builds AccountDetailViewModel for Dagger. It holds one javax.inject Provider for each
 * constructor argument. On every get() it asks each provider for a value and passes the values to
 * newInstance in constructor order. Nothing is resolved while the factory is being created, only
 * when a view model is requested. Each get() calls every provider again, so the view model
 * receives whatever instance each binding's scope supplies at that moment, including the
 * CompositeDisposable it will clear on detach.
 */
package com.melnofen.transact.android.v2.vm;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.analytics.LegacyAnalyticsWrapper;
import com.melnofen.transact.android.v2.dataControl.manager.AccountsManager;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo;
import com.melnofen.transact.android.v2.navigation.SignOutProvider;
import com.melnofen.transact.android.v2.util.AccountSorter;
import com.melnofen.transact.android.v2.util.WidgetRefreshProvider;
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
public final class AccountDetailViewModel_Factory implements Factory<AccountDetailViewModel> {
  /**
   * The fields follow the order of the view model's constructor parameters, the order that get()
   * relies on.
   */
  private final Provider<AccountsManager> accountManagerProvider;

  private final Provider<AccountSorter> accountSorterProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  /**
   * Supplies the container the view model uses for the action subscription and the network
   * observers. Its binding decides whether view models share one container.
   */
  private final Provider<CompositeDisposable> subscriptionsProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<LegacyAnalyticsWrapper> legacyAnalyticsProvider;

  private final Provider<ILoginPortalInfo> portalInfoProvider;

  /**
   * Named without the Provider suffix the other fields carry, yet it still holds a Provider that
   * yields a SignOutProvider.
   */
  private final Provider<SignOutProvider> signOutProvider;

  private final Provider<FeatureFlagManager> featuresProvider;

  private final Provider<WidgetRefreshProvider> widgetRefreshProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory never creates a
   * dependency.
   */
  public AccountDetailViewModel_Factory(Provider<AccountsManager> accountManagerProvider,
      Provider<AccountSorter> accountSorterProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<LegacyAnalyticsWrapper> legacyAnalyticsProvider,
      Provider<ILoginPortalInfo> portalInfoProvider, Provider<SignOutProvider> signOutProvider,
      Provider<FeatureFlagManager> featuresProvider,
      Provider<WidgetRefreshProvider> widgetRefreshProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.accountSorterProvider = accountSorterProvider;
    this.schedulersProvider = schedulersProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.analyticsProvider = analyticsProvider;
    this.legacyAnalyticsProvider = legacyAnalyticsProvider;
    this.portalInfoProvider = portalInfoProvider;
    this.signOutProvider = signOutProvider;
    this.featuresProvider = featuresProvider;
    this.widgetRefreshProvider = widgetRefreshProvider;
  }

  @Override
  public AccountDetailViewModel get() {
    // Resolves all ten providers on every call and passes the values in constructor order. The
    // parameter types differ from one another, so a swapped argument fails to compile rather than
    // wiring the wrong object.
    return newInstance(accountManagerProvider.get(), accountSorterProvider.get(), schedulersProvider.get(), subscriptionsProvider.get(), analyticsProvider.get(), legacyAnalyticsProvider.get(), portalInfoProvider.get(), signOutProvider.get(), featuresProvider.get(), widgetRefreshProvider.get());
  }

  /**
   * Static entry point that only wraps the constructor, so callers never depend on the constructor
   * directly.
   */
  public static AccountDetailViewModel_Factory create(
      Provider<AccountsManager> accountManagerProvider,
      Provider<AccountSorter> accountSorterProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<LegacyAnalyticsWrapper> legacyAnalyticsProvider,
      Provider<ILoginPortalInfo> portalInfoProvider, Provider<SignOutProvider> signOutProvider,
      Provider<FeatureFlagManager> featuresProvider,
      Provider<WidgetRefreshProvider> widgetRefreshProvider) {
    return new AccountDetailViewModel_Factory(accountManagerProvider, accountSorterProvider, schedulersProvider, subscriptionsProvider, analyticsProvider, legacyAnalyticsProvider, portalInfoProvider, signOutProvider, featuresProvider, widgetRefreshProvider);
  }

  /**
   * Builds a view model from values that are already resolved, without touching any Provider.
   * get() delegates here, so both paths construct the view model the same way.
   */
  public static AccountDetailViewModel newInstance(AccountsManager accountManager,
      AccountSorter accountSorter, RxSchedulers schedulers, CompositeDisposable subscriptions,
      AnalyticsManager analytics, LegacyAnalyticsWrapper legacyAnalytics,
      ILoginPortalInfo portalInfo, SignOutProvider signOutProvider, FeatureFlagManager features,
      WidgetRefreshProvider widgetRefreshProvider) {
    return new AccountDetailViewModel(accountManager, accountSorter, schedulers, subscriptions, analytics, legacyAnalytics, portalInfo, signOutProvider, features, widgetRefreshProvider);
  }
}
