/*
 * Dagger factory that assembles an AccountsProcessorSupportStreams from fourteen dependencies.
 * These include analytics, campus ID and site managers, two binding transformers, view
 * preferences, hardware and Play Services info, wallet providers, resources, schedulers, the
 * expired token monitor and a DAO. The constructor only stores one Provider per dependency, and
 * nothing is resolved until get(). get() pulls each provider once and hands the results in a fixed
 * order to newInstance, which calls the target's constructor.
 */
package com.melnofen.transact.android.v2.processor;

import android.content.res.Resources;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.analytics.LegacyAnalyticsWrapper;
import com.melnofen.transact.android.v2.dataControl.db.BBDao;
import com.melnofen.transact.android.v2.dataControl.googlePlay.PlayServicesManager;
import com.melnofen.transact.android.v2.dataControl.manager.CampusIdManager;
import com.melnofen.transact.android.v2.dataControl.manager.SiteManager;
import com.melnofen.transact.android.v2.dataControl.manager.WalletProvidersManager;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.model.transformer.CampusIdViewBindingTransformer;
import com.melnofen.transact.android.v2.model.transformer.EnrollDeviceErrorBindingTransformer;
import com.melnofen.transact.android.v2.navigation.ExpiredTokenMonitor;
import com.melnofen.transact.android.v2.util.AccountsViewPreferences;
import com.melnofen.transact.android.v2.util.HardwareInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountsProcessorSupportStreams_Factory implements Factory<AccountsProcessorSupportStreams> {
  /**
   * Holding Providers rather than instances makes each get() call ask the graph again. Whether the
   * result reuses a shared object or receives a new one is decided by each binding's scope, not by
   * this class.
   */
  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<CampusIdManager> campusIdManagerProvider;

  private final Provider<SiteManager> siteManagerProvider;

  private final Provider<LegacyAnalyticsWrapper> legacyAnalyticsProvider;

  private final Provider<CampusIdViewBindingTransformer> campusIdTransformerProvider;

  private final Provider<AccountsViewPreferences> viewPreferencesProvider;

  /**
   * This Provider yields a HardwareInfoProvider object. The repeated word is only one level of
   * wrapping, as with the other fields.
   */
  private final Provider<HardwareInfoProvider> hardwareInfoProvider;

  private final Provider<PlayServicesManager> playServicesManagerProvider;

  private final Provider<EnrollDeviceErrorBindingTransformer> enrollDeviceErrorTransformerProvider;

  private final Provider<WalletProvidersManager> walletProvidersManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  /**
   * Typed as ExpiredTokenMonitor, so the implementation that arrives depends on the binding, not
   * on this factory.
   */
  private final Provider<ExpiredTokenMonitor> expiredTokenMonitorProvider;

  private final Provider<BBDao> bbDaoProvider;

  /**
   * The parameter order here, in create() and in newInstance() is the same. All three must stay
   * aligned with the AccountsProcessorSupportStreams constructor whenever a dependency is added or
   * removed.
   */
  public AccountsProcessorSupportStreams_Factory(
      Provider<AnalyticsManager> analyticsProvider,
      Provider<CampusIdManager> campusIdManagerProvider,
      Provider<SiteManager> siteManagerProvider,
      Provider<LegacyAnalyticsWrapper> legacyAnalyticsProvider,
      Provider<CampusIdViewBindingTransformer> campusIdTransformerProvider,
      Provider<AccountsViewPreferences> viewPreferencesProvider,
      Provider<HardwareInfoProvider> hardwareInfoProvider,
      Provider<PlayServicesManager> playServicesManagerProvider,
      Provider<EnrollDeviceErrorBindingTransformer> enrollDeviceErrorTransformerProvider,
      Provider<WalletProvidersManager> walletProvidersManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<ExpiredTokenMonitor> expiredTokenMonitorProvider,
      Provider<BBDao> bbDaoProvider) {
    // Assignment only, so building the factory never builds any dependency.
    this.analyticsProvider = analyticsProvider;
    this.campusIdManagerProvider = campusIdManagerProvider;
    this.siteManagerProvider = siteManagerProvider;
    this.legacyAnalyticsProvider = legacyAnalyticsProvider;
    this.campusIdTransformerProvider = campusIdTransformerProvider;
    this.viewPreferencesProvider = viewPreferencesProvider;
    this.hardwareInfoProvider = hardwareInfoProvider;
    this.playServicesManagerProvider = playServicesManagerProvider;
    this.enrollDeviceErrorTransformerProvider = enrollDeviceErrorTransformerProvider;
    this.walletProvidersManagerProvider = walletProvidersManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.schedulersProvider = schedulersProvider;
    this.expiredTokenMonitorProvider = expiredTokenMonitorProvider;
    this.bbDaoProvider = bbDaoProvider;
  }

  /**
   * Each call returns a new AccountsProcessorSupportStreams, because newInstance always uses new.
   */
  @Override
  public AccountsProcessorSupportStreams get() {
    // Providers are called left to right in constructor order. If any provider throws, the
    // exception propagates and no object is built.
    return newInstance(analyticsProvider.get(), campusIdManagerProvider.get(), siteManagerProvider.get(), legacyAnalyticsProvider.get(), campusIdTransformerProvider.get(), viewPreferencesProvider.get(), hardwareInfoProvider.get(), playServicesManagerProvider.get(), enrollDeviceErrorTransformerProvider.get(), walletProvidersManagerProvider.get(), resourcesProvider.get(), schedulersProvider.get(), expiredTokenMonitorProvider.get(), bbDaoProvider.get());
  }

  /**
   * Equivalent to calling the public constructor with the same providers.
   */
  public static AccountsProcessorSupportStreams_Factory create(
      Provider<AnalyticsManager> analyticsProvider,
      Provider<CampusIdManager> campusIdManagerProvider,
      Provider<SiteManager> siteManagerProvider,
      Provider<LegacyAnalyticsWrapper> legacyAnalyticsProvider,
      Provider<CampusIdViewBindingTransformer> campusIdTransformerProvider,
      Provider<AccountsViewPreferences> viewPreferencesProvider,
      Provider<HardwareInfoProvider> hardwareInfoProvider,
      Provider<PlayServicesManager> playServicesManagerProvider,
      Provider<EnrollDeviceErrorBindingTransformer> enrollDeviceErrorTransformerProvider,
      Provider<WalletProvidersManager> walletProvidersManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<ExpiredTokenMonitor> expiredTokenMonitorProvider,
      Provider<BBDao> bbDaoProvider) {
    // Passes the providers unchanged and in the same order, and the factory keeps no other state.
    return new AccountsProcessorSupportStreams_Factory(analyticsProvider, campusIdManagerProvider, siteManagerProvider, legacyAnalyticsProvider, campusIdTransformerProvider, viewPreferencesProvider, hardwareInfoProvider, playServicesManagerProvider, enrollDeviceErrorTransformerProvider, walletProvidersManagerProvider, resourcesProvider, schedulersProvider, expiredTokenMonitorProvider, bbDaoProvider);
  }

  /**
   * Builds directly from already resolved instances, with no provider involved. All fourteen
   * parameter types differ, so an argument placed in the wrong position fails to compile unless
   * one type is a subtype of another.
   */
  public static AccountsProcessorSupportStreams newInstance(
      AnalyticsManager analytics,
      CampusIdManager campusIdManager,
      SiteManager siteManager,
      LegacyAnalyticsWrapper legacyAnalytics,
      CampusIdViewBindingTransformer campusIdTransformer,
      AccountsViewPreferences viewPreferences,
      HardwareInfoProvider hardwareInfoProvider,
      PlayServicesManager playServicesManager,
      EnrollDeviceErrorBindingTransformer enrollDeviceErrorTransformer,
      WalletProvidersManager walletProvidersManager,
      Resources resources,
      RxSchedulers schedulers,
      ExpiredTokenMonitor expiredTokenMonitor,
      BBDao bbDao) {
    return new AccountsProcessorSupportStreams(analytics, campusIdManager, siteManager, legacyAnalytics, campusIdTransformer, viewPreferences, hardwareInfoProvider, playServicesManager, enrollDeviceErrorTransformer, walletProvidersManager, resources, schedulers, expiredTokenMonitor, bbDao);
  }
}
