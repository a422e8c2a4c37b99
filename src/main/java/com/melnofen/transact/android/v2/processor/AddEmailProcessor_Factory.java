/*
 * Builds AddEmailProcessor objects for Dagger. It holds one Provider per constructor dependency.
 * On each get() call it asks every provider for a value and passes the values through newInstance
 * to the processor's constructor. The six values are a SubmitPhotoManager, an ExpiredTokenMonitor,
 * Android Resources, an AnalyticsManager, RxSchedulers and a CompositeDisposable, always in that
 * order. No processor is kept between calls.
 */
package com.melnofen.transact.android.v2.processor;

import android.content.res.Resources;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.dataControl.manager.SubmitPhotoManager;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.navigation.ExpiredTokenMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddEmailProcessor_Factory implements Factory<AddEmailProcessor> {
  private final Provider<SubmitPhotoManager> submitPhotoManagerProvider;

  private final Provider<ExpiredTokenMonitor> expiredTokenMonitorProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<CompositeDisposable> subscriptionsProvider;

  /**
   * Stores the providers as given and calls none of them. A null provider fails with a
   * NullPointerException only when get() dereferences it.
   */
  public AddEmailProcessor_Factory(Provider<SubmitPhotoManager> submitPhotoManagerProvider,
      Provider<ExpiredTokenMonitor> expiredTokenMonitorProvider,
      Provider<Resources> resourcesProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    this.submitPhotoManagerProvider = submitPhotoManagerProvider;
    this.expiredTokenMonitorProvider = expiredTokenMonitorProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsProvider = analyticsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are called in field order. If one
   * throws, the later ones are not called and no processor is returned. Each call builds a new
   * AddEmailProcessor. Whether its six dependencies are fresh or shared depends on what each
   * provider returns.
   */
  @Override
  public AddEmailProcessor get() {
    return newInstance(submitPhotoManagerProvider.get(), expiredTokenMonitorProvider.get(), resourcesProvider.get(), analyticsProvider.get(), rxSchedulersProvider.get(), subscriptionsProvider.get());
  }

  /**
   * Static form of the constructor. It takes the same six providers in the same order.
   */
  public static AddEmailProcessor_Factory create(
      Provider<SubmitPhotoManager> submitPhotoManagerProvider,
      Provider<ExpiredTokenMonitor> expiredTokenMonitorProvider,
      Provider<Resources> resourcesProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    return new AddEmailProcessor_Factory(submitPhotoManagerProvider, expiredTokenMonitorProvider, resourcesProvider, analyticsProvider, rxSchedulersProvider, subscriptionsProvider);
  }

  /**
   * Builds a processor straight from ready values, with no providers involved. The argument order
   * must follow the AddEmailProcessor constructor.
   */
  public static AddEmailProcessor newInstance(SubmitPhotoManager submitPhotoManager,
      ExpiredTokenMonitor expiredTokenMonitor, Resources resources, AnalyticsManager analytics,
      RxSchedulers rxSchedulers, CompositeDisposable subscriptions) {
    return new AddEmailProcessor(submitPhotoManager, expiredTokenMonitor, resources, analytics, rxSchedulers, subscriptions);
  }
}
