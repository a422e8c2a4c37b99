/*
 * Produces SignedInActivityProcessor instances for Dagger from eight javax.inject Providers, among
 * them site, session, time, shared-preference and sign-out dependencies. The constructor and
 * create() only keep the providers. get() resolves each one and forwards the values through
 * newInstance() into the processor constructor. newInstance() also accepts ready-made dependencies
 * directly.
 */
package com.melnofen.transact.android.v2.processor;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.dataControl.manager.SharedPreferencesManager;
import com.melnofen.transact.android.v2.dataControl.manager.SiteManager;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.navigation.SignOutProvider;
import com.melnofen.transact.android.v2.util.SessionHelper;
import com.melnofen.transact.android.v2.util.TimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * This class keeps no processor between calls, and every get() builds a new one.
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
public final class SignedInActivityProcessor_Factory implements Factory<SignedInActivityProcessor> {
  private final Provider<SiteManager> siteManagerProvider;

  private final Provider<SessionHelper> sessionHelperProvider;

  // Holds a Provider of TimeProvider, so get() on it yields the TimeProvider that newInstance()
  // takes under the same name.
  private final Provider<TimeProvider> timeProvider;

  // Supplies the SharedPreferencesManager passed to the processor as prefs.
  private final Provider<SharedPreferencesManager> prefsProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  // Whether successive processors share a CompositeDisposable depends on this provider's binding.
  private final Provider<CompositeDisposable> subscriptionsProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  // Holds a Provider of SignOutProvider. It is placed last here and in every parameter and
  // argument list, matching the call to the processor's constructor.
  private final Provider<SignOutProvider> signOutProvider;

  public SignedInActivityProcessor_Factory(Provider<SiteManager> siteManagerProvider,
      Provider<SessionHelper> sessionHelperProvider, Provider<TimeProvider> timeProvider,
      Provider<SharedPreferencesManager> prefsProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<CompositeDisposable> subscriptionsProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<SignOutProvider> signOutProvider) {
    // Only assigns fields, and no provider is called until get().
    this.siteManagerProvider = siteManagerProvider;
    this.sessionHelperProvider = sessionHelperProvider;
    this.timeProvider = timeProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.schedulersProvider = schedulersProvider;
    this.signOutProvider = signOutProvider;
  }

  @Override
  public SignedInActivityProcessor get() {
    // Queries all eight providers once per call, in the left-to-right order written, then returns
    // a new processor. An exception from any provider ends the call before construction.
    return newInstance(siteManagerProvider.get(), sessionHelperProvider.get(), timeProvider.get(), prefsProvider.get(), analyticsProvider.get(), subscriptionsProvider.get(), schedulersProvider.get(), signOutProvider.get());
  }

  public static SignedInActivityProcessor_Factory create(Provider<SiteManager> siteManagerProvider,
      Provider<SessionHelper> sessionHelperProvider, Provider<TimeProvider> timeProvider,
      Provider<SharedPreferencesManager> prefsProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<CompositeDisposable> subscriptionsProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<SignOutProvider> signOutProvider) {
    // Does the same as the constructor, and no dependency is resolved yet.
    return new SignedInActivityProcessor_Factory(siteManagerProvider, sessionHelperProvider, timeProvider, prefsProvider, analyticsProvider, subscriptionsProvider, schedulersProvider, signOutProvider);
  }

  public static SignedInActivityProcessor newInstance(SiteManager siteManager,
      SessionHelper sessionHelper, TimeProvider timeProvider, SharedPreferencesManager prefs,
      AnalyticsManager analytics, CompositeDisposable subscriptions, RxSchedulers schedulers,
      SignOutProvider signOutProvider) {
    // Builds a new processor on each call from the values given, without null checks.
    return new SignedInActivityProcessor(siteManager, sessionHelper, timeProvider, prefs, analytics, subscriptions, schedulers, signOutProvider);
  }
}
