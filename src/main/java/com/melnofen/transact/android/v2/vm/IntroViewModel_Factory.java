/*
 * Dagger factory for IntroViewModel that keeps providers for the launch counter, analytics and a
 * CompositeDisposable. get() draws one value from each provider and passes them in constructor
 * order through newInstance. create only wraps the three providers without calling them, so no
 * dependency is resolved until get() runs.
 */
package com.melnofen.transact.android.v2.vm;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.navigation.AppLaunchCounter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IntroViewModel_Factory implements Factory<IntroViewModel> {
  private final Provider<AppLaunchCounter> launchCounterProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<CompositeDisposable> subscriptionsProvider;

  public IntroViewModel_Factory(Provider<AppLaunchCounter> launchCounterProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    this.launchCounterProvider = launchCounterProvider;
    this.analyticsProvider = analyticsProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public IntroViewModel get() {
    // Each call constructs a separate IntroViewModel. Whether the launch counter or disposable
    // container is shared depends on how the providers are bound.
    return newInstance(launchCounterProvider.get(), analyticsProvider.get(), subscriptionsProvider.get());
  }

  public static IntroViewModel_Factory create(Provider<AppLaunchCounter> launchCounterProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    return new IntroViewModel_Factory(launchCounterProvider, analyticsProvider, subscriptionsProvider);
  }

  /**
   * Static route for callers that already hold the dependencies; it bypasses the providers
   * entirely.
   */
  public static IntroViewModel newInstance(AppLaunchCounter launchCounter,
      AnalyticsManager analytics, CompositeDisposable subscriptions) {
    return new IntroViewModel(launchCounter, analytics, subscriptions);
  }
}
