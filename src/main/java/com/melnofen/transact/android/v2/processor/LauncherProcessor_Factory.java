/*
 * Assembles LauncherProcessor instances from nine dependencies: a site manager, a site API, a
 * BBDao database, an OAuth token writer, an environment, a barcode shortcut manager, analytics, Rx
 * schedulers and a CompositeDisposable. The nine providers are captured once in final fields. get
 * resolves them at request time and hands the values to newInstance, the single place the
 * processor constructor is called, so each get call returns a new processor. Building the factory
 * through create or the constructor resolves no dependency, so the database and the other
 * components are first requested only when a processor is.
 */
package com.melnofen.transact.android.v2.processor;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.dataControl.db.BBDao;
import com.melnofen.transact.android.v2.dataControl.db.OauthTokenWriter;
import com.melnofen.transact.android.v2.dataControl.manager.BarcodeShortcutManager;
import com.melnofen.transact.android.v2.dataControl.manager.SiteManager;
import com.melnofen.transact.android.v2.dataControl.network.api.SiteApi;
import com.melnofen.transact.android.v2.dataControl.network.environment.Environment;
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
public final class LauncherProcessor_Factory implements Factory<LauncherProcessor> {
  private final Provider<SiteManager> siteManagerProvider;

  private final Provider<SiteApi> siteApiProvider;

  // Supplies the BBDao that the processor receives as its db argument. It is resolved third in
  // get, after the site manager and the site API.
  private final Provider<BBDao> dbProvider;

  // Provides the OauthTokenWriter. Because get resolves it lazily, the writer is obtained only
  // once a processor is actually requested.
  private final Provider<OauthTokenWriter> oauthTokenWriterProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<BarcodeShortcutManager> barcodeShortcutManagerProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<CompositeDisposable> subscriptionsProvider;

  public LauncherProcessor_Factory(Provider<SiteManager> siteManagerProvider,
      Provider<SiteApi> siteApiProvider, Provider<BBDao> dbProvider,
      Provider<OauthTokenWriter> oauthTokenWriterProvider,
      Provider<Environment> environmentProvider,
      Provider<BarcodeShortcutManager> barcodeShortcutManagerProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    this.siteManagerProvider = siteManagerProvider;
    this.siteApiProvider = siteApiProvider;
    this.dbProvider = dbProvider;
    this.oauthTokenWriterProvider = oauthTokenWriterProvider;
    this.environmentProvider = environmentProvider;
    this.barcodeShortcutManagerProvider = barcodeShortcutManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  @Override
  public LauncherProcessor get() {
    // Nine lookups in field order feed newInstance. Each parameter type differs, so reordering the
    // arguments here would fail to compile instead of passing a dependency to the wrong parameter.
    return newInstance(siteManagerProvider.get(), siteApiProvider.get(), dbProvider.get(), oauthTokenWriterProvider.get(), environmentProvider.get(), barcodeShortcutManagerProvider.get(), analyticsProvider.get(), rxSchedulersProvider.get(), subscriptionsProvider.get());
  }

  public static LauncherProcessor_Factory create(Provider<SiteManager> siteManagerProvider,
      Provider<SiteApi> siteApiProvider, Provider<BBDao> dbProvider,
      Provider<OauthTokenWriter> oauthTokenWriterProvider,
      Provider<Environment> environmentProvider,
      Provider<BarcodeShortcutManager> barcodeShortcutManagerProvider,
      Provider<AnalyticsManager> analyticsProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<CompositeDisposable> subscriptionsProvider) {
    return new LauncherProcessor_Factory(siteManagerProvider, siteApiProvider, dbProvider, oauthTokenWriterProvider, environmentProvider, barcodeShortcutManagerProvider, analyticsProvider, rxSchedulersProvider, subscriptionsProvider);
  }

  // Keeps the processor constructor's parameter order: the site and storage dependencies come
  // first, and analytics, schedulers and subscriptions come last.
  public static LauncherProcessor newInstance(SiteManager siteManager, SiteApi siteApi, BBDao db,
      OauthTokenWriter oauthTokenWriter, Environment environment,
      BarcodeShortcutManager barcodeShortcutManager, AnalyticsManager analytics,
      RxSchedulers rxSchedulers, CompositeDisposable subscriptions) {
    return new LauncherProcessor(siteManager, siteApi, db, oauthTokenWriter, environment, barcodeShortcutManager, analytics, rxSchedulers, subscriptions);
  }
}
