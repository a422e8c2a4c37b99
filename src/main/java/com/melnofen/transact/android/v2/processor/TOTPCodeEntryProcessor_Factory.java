/*
 * Builds TOTPCodeEntryProcessor objects for dependency injection from eight providers: the site
 * manager, the app launch counter, a BiometricWrapper, the legacy and current analytics wrappers,
 * a SamlUserTransformer, Rx schedulers and a CompositeDisposable. Constructing the factory,
 * directly or through create, only records the providers. Each get() resolves every provider once
 * and forwards the results through newInstance to the processor constructor. No instance is cached
 * here, so repeated get() calls yield separate processors, and whether those share collaborators
 * is decided by each provider's own binding.
 */
package com.melnofen.transact.android.v2.processor;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.analytics.LegacyAnalyticsWrapper;
import com.melnofen.transact.android.v2.dataControl.manager.SiteManager;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.model.transformer.SamlUserTransformer;
import com.melnofen.transact.android.v2.navigation.AppLaunchCounter;
import com.melnofen.transact.android.v2.util.BiometricWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * The empty scope and qualifier metadata mean this factory keeps nothing between calls and matches
 * its dependencies by type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TOTPCodeEntryProcessor_Factory implements Factory<TOTPCodeEntryProcessor> {
  private final Provider<SiteManager> siteManagerProvider;

  private final Provider<AppLaunchCounter> appLaunchCounterProvider;

  /**
   * Holds the BiometricWrapper under the name bioAuthProvider, and this name carries through to
   * the bioAuth parameter of newInstance.
   */
  private final Provider<BiometricWrapper> bioAuthProvider;

  private final Provider<LegacyAnalyticsWrapper> legacyAnalyticsProvider;

  private final Provider<SamlUserTransformer> samlUserTransformerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * The processor receives whatever CompositeDisposable this provider returns, and the factory
   * itself never disposes it.
   */
  private final Provider<CompositeDisposable> subscriptionsProvider;

  public TOTPCodeEntryProcessor_Factory(Provider<SiteManager> siteManagerProvider,
      Provider<AppLaunchCounter> appLaunchCounterProvider,
      Provider<BiometricWrapper> bioAuthProvider,
      Provider<LegacyAnalyticsWrapper> legacyAnalyticsProvider,
      Provider<SamlUserTransformer> samlUserTransformerProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    this.siteManagerProvider = siteManagerProvider;
    this.appLaunchCounterProvider = appLaunchCounterProvider;
    this.bioAuthProvider = bioAuthProvider;
    this.legacyAnalyticsProvider = legacyAnalyticsProvider;
    this.samlUserTransformerProvider = samlUserTransformerProvider;
    this.analyticsProvider = analyticsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public TOTPCodeEntryProcessor get() {
    // Arguments are evaluated left to right, so the site manager is resolved first and the
    // disposable container last, and an exception from any provider leaves no processor built.
    return newInstance(siteManagerProvider.get(), appLaunchCounterProvider.get(), bioAuthProvider.get(), legacyAnalyticsProvider.get(), samlUserTransformerProvider.get(), analyticsProvider.get(), rxSchedulersProvider.get(), subscriptionsProvider.get());
  }

  /**
   * Equivalent to calling the constructor, and it lets wiring code build the factory in one static
   * call from the same eight providers.
   */
  public static TOTPCodeEntryProcessor_Factory create(Provider<SiteManager> siteManagerProvider,
      Provider<AppLaunchCounter> appLaunchCounterProvider,
      Provider<BiometricWrapper> bioAuthProvider,
      Provider<LegacyAnalyticsWrapper> legacyAnalyticsProvider,
      Provider<SamlUserTransformer> samlUserTransformerProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    return new TOTPCodeEntryProcessor_Factory(siteManagerProvider, appLaunchCounterProvider, bioAuthProvider, legacyAnalyticsProvider, samlUserTransformerProvider, analyticsProvider, rxSchedulersProvider, subscriptionsProvider);
  }

  /**
   * Creates the processor directly from resolved values; the eight parameter types all differ, so
   * passing them in an order other than the constructor's would not compile.
   */
  public static TOTPCodeEntryProcessor newInstance(SiteManager siteManager,
      AppLaunchCounter appLaunchCounter, BiometricWrapper bioAuth,
      LegacyAnalyticsWrapper legacyAnalytics, SamlUserTransformer samlUserTransformer,
      AnalyticsManager analytics, RxSchedulers rxSchedulers, CompositeDisposable subscriptions) {
    return new TOTPCodeEntryProcessor(siteManager, appLaunchCounter, bioAuth, legacyAnalytics, samlUserTransformer, analytics, rxSchedulers, subscriptions);
  }
}
