/*
 * Builds DownloadAuthAppProcessor instances from three providers: analytics, Rx schedulers and a
 * CompositeDisposable. get resolves all three at call time and passes them through newInstance to
 * the processor constructor, giving a new processor on each call.
 */
package com.melnofen.transact.android.v2.processor;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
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
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DownloadAuthAppProcessor_Factory implements Factory<DownloadAuthAppProcessor> {
  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  // Resolved once per get call; whether each processor gets its own CompositeDisposable depends on
  // how this provider is bound.
  private final Provider<CompositeDisposable> subscriptionsProvider;

  public DownloadAuthAppProcessor_Factory(Provider<AnalyticsManager> analyticsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public DownloadAuthAppProcessor get() {
    // Provider lookups run left to right. An exception from rxSchedulersProvider therefore leaves
    // analyticsProvider already called but no processor built.
    return newInstance(analyticsProvider.get(), rxSchedulersProvider.get(), subscriptionsProvider.get());
  }

  // Static equivalent of the constructor, taking the providers in the same order.
  public static DownloadAuthAppProcessor_Factory create(Provider<AnalyticsManager> analyticsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    return new DownloadAuthAppProcessor_Factory(analyticsProvider, rxSchedulersProvider, subscriptionsProvider);
  }

  public static DownloadAuthAppProcessor newInstance(AnalyticsManager analytics,
      RxSchedulers rxSchedulers, CompositeDisposable subscriptions) {
    return new DownloadAuthAppProcessor(analytics, rxSchedulers, subscriptions);
  }
}
