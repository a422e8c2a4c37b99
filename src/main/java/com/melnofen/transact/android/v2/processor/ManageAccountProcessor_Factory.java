/*
 * Produces ManageAccountProcessor instances for Dagger from eight javax.inject Providers. They
 * cover the sign-out dependency, portal info, a BBDao, the theme manager, Resources, analytics,
 * disposables and schedulers. Building the factory just stores the providers. get() resolves them
 * and forwards the values through newInstance() to the processor constructor, and newInstance()
 * can also be called directly with ready-made values.
 */
package com.melnofen.transact.android.v2.processor;

import android.content.res.Resources;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.dataControl.db.BBDao;
import com.melnofen.transact.android.v2.dataControl.manager.AppThemeManager;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo;
import com.melnofen.transact.android.v2.navigation.SignOutProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Nothing is cached here, and each get() produces a new processor.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ManageAccountProcessor_Factory implements Factory<ManageAccountProcessor> {
  // Holds a Provider of SignOutProvider, so get() on it returns the SignOutProvider object that
  // newInstance() also names signOutProvider.
  private final Provider<SignOutProvider> signOutProvider;

  private final Provider<ILoginPortalInfo> portalInfoProvider;

  // Supplies the BBDao that newInstance() receives as db.
  private final Provider<BBDao> dbProvider;

  private final Provider<AppThemeManager> appThemeManagerProvider;

  // Supplies the Resources passed to the processor as res.
  private final Provider<Resources> resProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  // Whether processors share a CompositeDisposable depends on this provider's binding.
  private final Provider<CompositeDisposable> subscriptionsProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public ManageAccountProcessor_Factory(Provider<SignOutProvider> signOutProvider,
      Provider<ILoginPortalInfo> portalInfoProvider, Provider<BBDao> dbProvider,
      Provider<AppThemeManager> appThemeManagerProvider, Provider<Resources> resProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<CompositeDisposable> subscriptionsProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // Only stores references, and no provider runs until get().
    this.signOutProvider = signOutProvider;
    this.portalInfoProvider = portalInfoProvider;
    this.dbProvider = dbProvider;
    this.appThemeManagerProvider = appThemeManagerProvider;
    this.resProvider = resProvider;
    this.analyticsProvider = analyticsProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public ManageAccountProcessor get() {
    // Each call queries all eight providers once, left to right, then constructs a new processor.
    // An exception from any provider propagates before construction.
    return newInstance(signOutProvider.get(), portalInfoProvider.get(), dbProvider.get(), appThemeManagerProvider.get(), resProvider.get(), analyticsProvider.get(), subscriptionsProvider.get(), rxSchedulersProvider.get());
  }

  public static ManageAccountProcessor_Factory create(Provider<SignOutProvider> signOutProvider,
      Provider<ILoginPortalInfo> portalInfoProvider, Provider<BBDao> dbProvider,
      Provider<AppThemeManager> appThemeManagerProvider, Provider<Resources> resProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<CompositeDisposable> subscriptionsProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // Wraps the constructor, so the providers remain unresolved.
    return new ManageAccountProcessor_Factory(signOutProvider, portalInfoProvider, dbProvider, appThemeManagerProvider, resProvider, analyticsProvider, subscriptionsProvider, rxSchedulersProvider);
  }

  public static ManageAccountProcessor newInstance(SignOutProvider signOutProvider,
      ILoginPortalInfo portalInfo, BBDao db, AppThemeManager appThemeManager, Resources res,
      AnalyticsManager analytics, CompositeDisposable subscriptions, RxSchedulers rxSchedulers) {
    // Creates a new processor on every call from exactly the values given, checking none of them
    // for null.
    return new ManageAccountProcessor(signOutProvider, portalInfo, db, appThemeManager, res, analytics, subscriptions, rxSchedulers);
  }
}
