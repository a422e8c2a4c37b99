/*
 * Dagger factory that builds ChooseInstitutionViewModel from five providers. get() takes one value
 * from every provider on each call and passes them to the constructor, so each call yields a new
 * view model; newInstance builds one directly from values that are already resolved.
 */
package com.melnofen.transact.android.v2.vm;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.dataControl.manager.SiteManager;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class ChooseInstitutionViewModel_Factory implements Factory<ChooseInstitutionViewModel> {
  // Providers are held unresolved and queried only inside get(), so dependencies are looked up per
  // call, not when the factory is built.
  private final Provider<SiteManager> siteManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<CompositeDisposable> subscriptionsProvider;

  private final Provider<FeatureFlagManager> featuresProvider;

  public ChooseInstitutionViewModel_Factory(Provider<SiteManager> siteManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider,
      Provider<FeatureFlagManager> featuresProvider) {
    this.siteManagerProvider = siteManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public ChooseInstitutionViewModel get() {
    // Argument order must follow the constructor: site manager, analytics, schedulers,
    // subscriptions, feature flags. Whether view models share one CompositeDisposable depends on
    // how its provider is bound.
    return newInstance(siteManagerProvider.get(), analyticsManagerProvider.get(), schedulersProvider.get(), subscriptionsProvider.get(), featuresProvider.get());
  }

  // Static creation method that only forwards the providers to the constructor, without checking
  // them.
  public static ChooseInstitutionViewModel_Factory create(
      Provider<SiteManager> siteManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<CompositeDisposable> subscriptionsProvider,
      Provider<FeatureFlagManager> featuresProvider) {
    return new ChooseInstitutionViewModel_Factory(siteManagerProvider, analyticsManagerProvider, schedulersProvider, subscriptionsProvider, featuresProvider);
  }

  // Builds a view model from dependencies the caller already holds, bypassing every provider.
  public static ChooseInstitutionViewModel newInstance(SiteManager siteManager,
      AnalyticsManager analyticsManager, RxSchedulers schedulers, CompositeDisposable subscriptions,
      FeatureFlagManager features) {
    return new ChooseInstitutionViewModel(siteManager, analyticsManager, schedulers, subscriptions, features);
  }
}
