/*
 * Dagger factory for ChoosePortalViewModel. It keeps four providers, and each get() takes a value
 * from every one and passes them to newInstance, which calls the constructor, so no instance is
 * cached here.
 */
package com.melnofen.transact.android.v2.vm;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.dataControl.manager.SiteManager;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class ChoosePortalViewModel_Factory implements Factory<ChoosePortalViewModel> {
  // Held as providers, so dependencies are looked up on each get() rather than when the factory is
  // created.
  private final Provider<SiteManager> siteManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RxSchedulers> schedulerProvider;

  private final Provider<CompositeDisposable> subscriptionsProvider;

  public ChoosePortalViewModel_Factory(Provider<SiteManager> siteManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RxSchedulers> schedulerProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    this.siteManagerProvider = siteManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public ChoosePortalViewModel get() {
    // Argument order matches the constructor: site manager, analytics, scheduler, subscriptions.
    return newInstance(siteManagerProvider.get(), analyticsManagerProvider.get(), schedulerProvider.get(), subscriptionsProvider.get());
  }

  // Static creation method that only forwards the four providers to the constructor.
  public static ChoosePortalViewModel_Factory create(Provider<SiteManager> siteManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RxSchedulers> schedulerProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    return new ChoosePortalViewModel_Factory(siteManagerProvider, analyticsManagerProvider, schedulerProvider, subscriptionsProvider);
  }

  // Builds a view model from dependencies that are already resolved, without going through any
  // provider.
  public static ChoosePortalViewModel newInstance(SiteManager siteManager,
      AnalyticsManager analyticsManager, RxSchedulers scheduler, CompositeDisposable subscriptions) {
    return new ChoosePortalViewModel(siteManager, analyticsManager, scheduler, subscriptions);
  }
}
