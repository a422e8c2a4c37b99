/*
 * Supplies LoginProcessor instances built from eight dependencies: a site manager, an app launch
 * counter, a biometric wrapper, a legacy analytics wrapper, a login error transformer, analytics,
 * a CompositeDisposable and Rx schedulers. The factory stores a Provider for each and resolves
 * them only inside get. get passes the results to newInstance and so to the processor constructor,
 * yielding a new processor per call. Both AnalyticsManager and LegacyAnalyticsWrapper are
 * injected, so the processor receives two separate analytics dependencies.
 */
package com.melnofen.transact.android.v2.processor;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.analytics.LegacyAnalyticsWrapper;
import com.melnofen.transact.android.v2.dataControl.manager.SiteManager;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.navigation.AppLaunchCounter;
import com.melnofen.transact.android.v2.transform.LoginErrorTransformer;
import com.melnofen.transact.android.v2.util.BiometricWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginProcessor_Factory implements Factory<LoginProcessor> {
  private final Provider<SiteManager> siteManagerProvider;

  private final Provider<AppLaunchCounter> appLaunchCounterProvider;

  // Resolved in get like the other providers, so a BiometricWrapper is obtained only when a login
  // processor is built, not when the factory is.
  private final Provider<BiometricWrapper> bioAuthProvider;

  private final Provider<LegacyAnalyticsWrapper> legacyAnalyticsProvider;

  private final Provider<LoginErrorTransformer> errorTransformerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  // Here the CompositeDisposable comes before the schedulers, the reverse of the other processor
  // factories. This order matches the LoginProcessor constructor.
  private final Provider<CompositeDisposable> subscriptionsProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public LoginProcessor_Factory(Provider<SiteManager> siteManagerProvider,
      Provider<AppLaunchCounter> appLaunchCounterProvider,
      Provider<BiometricWrapper> bioAuthProvider,
      Provider<LegacyAnalyticsWrapper> legacyAnalyticsProvider,
      Provider<LoginErrorTransformer> errorTransformerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<CompositeDisposable> subscriptionsProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.siteManagerProvider = siteManagerProvider;
    this.appLaunchCounterProvider = appLaunchCounterProvider;
    this.bioAuthProvider = bioAuthProvider;
    this.legacyAnalyticsProvider = legacyAnalyticsProvider;
    this.errorTransformerProvider = errorTransformerProvider;
    this.analyticsProvider = analyticsProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LoginProcessor get() {
    // Resolves the eight providers in field order. An exception from any of them propagates out of
    // get before the processor constructor runs.
    return newInstance(siteManagerProvider.get(), appLaunchCounterProvider.get(), bioAuthProvider.get(), legacyAnalyticsProvider.get(), errorTransformerProvider.get(), analyticsProvider.get(), subscriptionsProvider.get(), schedulersProvider.get());
  }

  public static LoginProcessor_Factory create(Provider<SiteManager> siteManagerProvider,
      Provider<AppLaunchCounter> appLaunchCounterProvider,
      Provider<BiometricWrapper> bioAuthProvider,
      Provider<LegacyAnalyticsWrapper> legacyAnalyticsProvider,
      Provider<LoginErrorTransformer> errorTransformerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<CompositeDisposable> subscriptionsProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new LoginProcessor_Factory(siteManagerProvider, appLaunchCounterProvider, bioAuthProvider, legacyAnalyticsProvider, errorTransformerProvider, analyticsProvider, subscriptionsProvider, schedulersProvider);
  }

  // Builds a processor from values that are already resolved, without any provider. get delegates
  // here, so a change to the LoginProcessor constructor needs edits only in this method and its
  // callers.
  public static LoginProcessor newInstance(SiteManager siteManager,
      AppLaunchCounter appLaunchCounter, BiometricWrapper bioAuth,
      LegacyAnalyticsWrapper legacyAnalytics, LoginErrorTransformer errorTransformer,
      AnalyticsManager analytics, CompositeDisposable subscriptions, RxSchedulers schedulers) {
    return new LoginProcessor(siteManager, appLaunchCounter, bioAuth, legacyAnalytics, errorTransformer, analytics, subscriptions, schedulers);
  }
}
