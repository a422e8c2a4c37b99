/*
 * Builds LoginSamlProcessor objects for Dagger. It keeps one javax.inject Provider per constructor
 * dependency and resolves all nine only when get() runs. The constructor and create() just store
 * the providers. get() pulls one value from each provider and passes them to newInstance(), which
 * calls the LoginSamlProcessor constructor. newInstance() can also be called on its own with
 * ready-made dependencies, which skips the providers.
 */
package com.melnofen.transact.android.v2.processor;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.analytics.LegacyAnalyticsWrapper;
import com.melnofen.transact.android.v2.dataControl.manager.SiteManager;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.model.transformer.SamlUserTransformer;
import com.melnofen.transact.android.v2.navigation.AppLaunchCounter;
import com.melnofen.transact.android.v2.util.BiometricWrapper;
import com.melnofen.transact.android.v2.util.CookieWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * The class keeps no processor between calls, because every get() reaches newInstance(), which
 * always uses new.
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
public final class LoginSamlProcessor_Factory implements Factory<LoginSamlProcessor> {
  private final Provider<SiteManager> siteManagerProvider;

  private final Provider<CookieWrapper> cookieWrapperProvider;

  private final Provider<AppLaunchCounter> appLaunchCounterProvider;

  // Named bioAuthProvider, but it supplies the BiometricWrapper that newInstance() receives as
  // bioAuth.
  private final Provider<BiometricWrapper> bioAuthProvider;

  private final Provider<LegacyAnalyticsWrapper> legacyAnalyticsProvider;

  private final Provider<SamlUserTransformer> samlUserTransformerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  // Whether processors built by successive get() calls share one CompositeDisposable depends on
  // what this provider returns, not on this class.
  private final Provider<CompositeDisposable> subscriptionsProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public LoginSamlProcessor_Factory(Provider<SiteManager> siteManagerProvider,
      Provider<CookieWrapper> cookieWrapperProvider,
      Provider<AppLaunchCounter> appLaunchCounterProvider,
      Provider<BiometricWrapper> bioAuthProvider,
      Provider<LegacyAnalyticsWrapper> legacyAnalyticsProvider,
      Provider<SamlUserTransformer> samlUserTransformerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<CompositeDisposable> subscriptionsProvider,
      Provider<RxSchedulers> schedulersProvider) {
    // The constructor only stores the providers and calls none of them, so no dependency is
    // created until get().
    this.siteManagerProvider = siteManagerProvider;
    this.cookieWrapperProvider = cookieWrapperProvider;
    this.appLaunchCounterProvider = appLaunchCounterProvider;
    this.bioAuthProvider = bioAuthProvider;
    this.legacyAnalyticsProvider = legacyAnalyticsProvider;
    this.samlUserTransformerProvider = samlUserTransformerProvider;
    this.analyticsProvider = analyticsProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public LoginSamlProcessor get() {
    // Each call asks all nine providers once, left to right in this argument order, then builds a
    // new processor. If any provider throws, the exception propagates and no processor is made.
    // This order must match newInstance(), where subscriptions comes before schedulers.
    return newInstance(siteManagerProvider.get(), cookieWrapperProvider.get(), appLaunchCounterProvider.get(), bioAuthProvider.get(), legacyAnalyticsProvider.get(), samlUserTransformerProvider.get(), analyticsProvider.get(), subscriptionsProvider.get(), schedulersProvider.get());
  }

  public static LoginSamlProcessor_Factory create(Provider<SiteManager> siteManagerProvider,
      Provider<CookieWrapper> cookieWrapperProvider,
      Provider<AppLaunchCounter> appLaunchCounterProvider,
      Provider<BiometricWrapper> bioAuthProvider,
      Provider<LegacyAnalyticsWrapper> legacyAnalyticsProvider,
      Provider<SamlUserTransformer> samlUserTransformerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<CompositeDisposable> subscriptionsProvider,
      Provider<RxSchedulers> schedulersProvider) {
    // Does the same as the constructor, and likewise resolves none of the providers.
    return new LoginSamlProcessor_Factory(siteManagerProvider, cookieWrapperProvider, appLaunchCounterProvider, bioAuthProvider, legacyAnalyticsProvider, samlUserTransformerProvider, analyticsProvider, subscriptionsProvider, schedulersProvider);
  }

  public static LoginSamlProcessor newInstance(SiteManager siteManager,
      CookieWrapper cookieWrapper, AppLaunchCounter appLaunchCounter, BiometricWrapper bioAuth,
      LegacyAnalyticsWrapper legacyAnalytics, SamlUserTransformer samlUserTransformer,
      AnalyticsManager analytics, CompositeDisposable subscriptions, RxSchedulers schedulers) {
    // Returns a new LoginSamlProcessor on every call, with the arguments passed through unchanged
    // and no null checks here.
    return new LoginSamlProcessor(siteManager, cookieWrapper, appLaunchCounter, bioAuth, legacyAnalytics, samlUserTransformer, analytics, subscriptions, schedulers);
  }
}
