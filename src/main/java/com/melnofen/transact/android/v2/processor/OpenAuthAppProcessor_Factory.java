/*
 * Supplies OpenAuthAppProcessor instances to Dagger from three providers: analytics, schedulers
 * and a CompositeDisposable. get() resolves the three and builds the processor through
 * newInstance(), which also serves callers that already hold the values.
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
public final class OpenAuthAppProcessor_Factory implements Factory<OpenAuthAppProcessor> {
  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<CompositeDisposable> subscriptionsProvider;

  public OpenAuthAppProcessor_Factory(Provider<AnalyticsManager> analyticsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    // Stores the providers without calling them.
    this.analyticsProvider = analyticsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public OpenAuthAppProcessor get() {
    // Queries the three providers once each, left to right, and returns a new processor per call.
    // A throwing provider stops the call before construction.
    return newInstance(analyticsProvider.get(), rxSchedulersProvider.get(), subscriptionsProvider.get());
  }

  public static OpenAuthAppProcessor_Factory create(Provider<AnalyticsManager> analyticsProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    // Does the same as the constructor, and nothing is resolved yet.
    return new OpenAuthAppProcessor_Factory(analyticsProvider, rxSchedulersProvider, subscriptionsProvider);
  }

  public static OpenAuthAppProcessor newInstance(AnalyticsManager analytics,
      RxSchedulers rxSchedulers, CompositeDisposable subscriptions) {
    // Always returns a new OpenAuthAppProcessor, with the arguments forwarded in the given order
    // and no null checks.
    return new OpenAuthAppProcessor(analytics, rxSchedulers, subscriptions);
  }
}
