/*
 * Builds WidgetConfigurationProcessor objects for dependency injection from six providers: the
 * widget manager, the widget store, the site manager, analytics, Rx schedulers and a
 * CompositeDisposable. The providers are stored at construction and first queried inside get(),
 * which passes one value from each to newInstance and from there to the processor constructor. No
 * instance is cached, so each get() produces a new processor, and any sharing of the store or
 * managers comes from how their providers are bound.
 */
package com.melnofen.transact.android.v2.processor;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.dataControl.manager.SiteManager;
import com.melnofen.transact.android.v2.dataControl.manager.WidgetManager;
import com.melnofen.transact.android.v2.dataControl.manager.WidgetStore;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * The scope metadata names no scope, so this factory itself never reuses a processor across calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetConfigurationProcessor_Factory implements Factory<WidgetConfigurationProcessor> {
  private final Provider<WidgetManager> widgetManagerProvider;

  private final Provider<WidgetStore> widgetStoreProvider;

  private final Provider<SiteManager> siteManagerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * The processor is handed whatever CompositeDisposable this provider yields, and disposing it is
   * left to the processor or its binding.
   */
  private final Provider<CompositeDisposable> subscriptionsProvider;

  public WidgetConfigurationProcessor_Factory(Provider<WidgetManager> widgetManagerProvider,
      Provider<WidgetStore> widgetStoreProvider, Provider<SiteManager> siteManagerProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    this.widgetManagerProvider = widgetManagerProvider;
    this.widgetStoreProvider = widgetStoreProvider;
    this.siteManagerProvider = siteManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public WidgetConfigurationProcessor get() {
    // Providers are queried left to right in constructor order, and a failure in any of them
    // prevents the processor from being created.
    return newInstance(widgetManagerProvider.get(), widgetStoreProvider.get(), siteManagerProvider.get(), analyticsProvider.get(), rxSchedulersProvider.get(), subscriptionsProvider.get());
  }

  public static WidgetConfigurationProcessor_Factory create(
      Provider<WidgetManager> widgetManagerProvider, Provider<WidgetStore> widgetStoreProvider,
      Provider<SiteManager> siteManagerProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    return new WidgetConfigurationProcessor_Factory(widgetManagerProvider, widgetStoreProvider, siteManagerProvider, analyticsProvider, rxSchedulersProvider, subscriptionsProvider);
  }

  /**
   * Builds the processor from values the caller already holds; the six parameter types are
   * distinct, so a mismatch with the constructor's order is a compile error rather than a silent
   * swap.
   */
  public static WidgetConfigurationProcessor newInstance(WidgetManager widgetManager,
      WidgetStore widgetStore, SiteManager siteManager, AnalyticsManager analytics,
      RxSchedulers rxSchedulers, CompositeDisposable subscriptions) {
    return new WidgetConfigurationProcessor(widgetManager, widgetStore, siteManager, analytics, rxSchedulers, subscriptions);
  }
}
