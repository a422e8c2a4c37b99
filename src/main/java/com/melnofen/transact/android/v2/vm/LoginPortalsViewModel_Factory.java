/*
 * Dagger factory for LoginPortalsViewModel that stores providers for the site manager, Rx
 * schedulers, analytics and a CompositeDisposable. Each get() resolves all four and builds the
 * view model through newInstance. The static create only wraps the providers and resolves nothing.
 * newInstance accepts ready dependencies for callers that bypass the providers.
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
public final class LoginPortalsViewModel_Factory implements Factory<LoginPortalsViewModel> {
  private final Provider<SiteManager> managerProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Whether each view model gets its own disposable container depends on this provider's binding.
   * That matters because the view model's detach clears that container.
   */
  private final Provider<CompositeDisposable> subscriptionsProvider;

  public LoginPortalsViewModel_Factory(Provider<SiteManager> managerProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    this.managerProvider = managerProvider;
    this.schedulersProvider = schedulersProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public LoginPortalsViewModel get() {
    // Providers are read in the constructor's parameter order, and every call produces a new view
    // model.
    return newInstance(managerProvider.get(), schedulersProvider.get(), analyticsManagerProvider.get(), subscriptionsProvider.get());
  }

  public static LoginPortalsViewModel_Factory create(Provider<SiteManager> managerProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    return new LoginPortalsViewModel_Factory(managerProvider, schedulersProvider, analyticsManagerProvider, subscriptionsProvider);
  }

  /**
   * The argument order mirrors the view model constructor exactly.
   */
  public static LoginPortalsViewModel newInstance(SiteManager manager, RxSchedulers schedulers,
      AnalyticsManager analyticsManager, CompositeDisposable subscriptions) {
    return new LoginPortalsViewModel(manager, schedulers, analyticsManager, subscriptions);
  }
}
