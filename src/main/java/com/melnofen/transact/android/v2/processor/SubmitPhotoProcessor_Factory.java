/*
 * Builds SubmitPhotoProcessor objects for dependency injection from seven providers: the photo
 * manager, Android Resources, the expired-token monitor, the theme manager, analytics, Rx
 * schedulers and a CompositeDisposable. The constructor and create only store the providers, and
 * nothing is resolved until get() is called. get() pulls one value from each provider and passes
 * them to newInstance, which calls the processor constructor. The factory keeps no instance, so
 * each get() builds a new processor, while whether its dependencies are shared depends on how each
 * provider is bound.
 */
package com.melnofen.transact.android.v2.processor;

import android.content.res.Resources;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.dataControl.manager.AppThemeManager;
import com.melnofen.transact.android.v2.dataControl.manager.SubmitPhotoManager;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.navigation.ExpiredTokenMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * The scope metadata names no scope, so this factory applies no caching of its own between get()
 * calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubmitPhotoProcessor_Factory implements Factory<SubmitPhotoProcessor> {
  /**
   * Providers are stored rather than resolved values, so each get() asks them again and sees
   * whatever object each binding hands out at that moment.
   */
  private final Provider<SubmitPhotoManager> submitPhotoManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ExpiredTokenMonitor> tokenMonitorProvider;

  private final Provider<AppThemeManager> appThemeManagerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<CompositeDisposable> subscriptionsProvider;

  public SubmitPhotoProcessor_Factory(
      Provider<SubmitPhotoManager> submitPhotoManagerProvider,
      Provider<Resources> resourcesProvider, Provider<ExpiredTokenMonitor> tokenMonitorProvider,
      Provider<AppThemeManager> appThemeManagerProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    this.submitPhotoManagerProvider = submitPhotoManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.tokenMonitorProvider = tokenMonitorProvider;
    this.appThemeManagerProvider = appThemeManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public SubmitPhotoProcessor get() {
    // Java evaluates arguments left to right, so providers are queried in constructor-parameter
    // order, and one that throws stops creation before later providers run.
    return newInstance(submitPhotoManagerProvider.get(), resourcesProvider.get(), tokenMonitorProvider.get(), appThemeManagerProvider.get(), analyticsProvider.get(), rxSchedulersProvider.get(), subscriptionsProvider.get());
  }

  public static SubmitPhotoProcessor_Factory create(
      Provider<SubmitPhotoManager> submitPhotoManagerProvider,
      Provider<Resources> resourcesProvider, Provider<ExpiredTokenMonitor> tokenMonitorProvider,
      Provider<AppThemeManager> appThemeManagerProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    return new SubmitPhotoProcessor_Factory(submitPhotoManagerProvider, resourcesProvider, tokenMonitorProvider, appThemeManagerProvider, analyticsProvider, rxSchedulersProvider, subscriptionsProvider);
  }

  /**
   * Builds the processor from values the caller already holds, with no providers involved; every
   * parameter has a distinct type, so an order that disagreed with the constructor would fail to
   * compile.
   */
  public static SubmitPhotoProcessor newInstance(SubmitPhotoManager submitPhotoManager,
      Resources resources, ExpiredTokenMonitor tokenMonitor, AppThemeManager appThemeManager,
      AnalyticsManager analytics, RxSchedulers rxSchedulers, CompositeDisposable subscriptions) {
    return new SubmitPhotoProcessor(submitPhotoManager, resources, tokenMonitor, appThemeManager, analytics, rxSchedulers, subscriptions);
  }
}
