/*
 * Dagger factory that assembles an AccountsProcessor from twenty-one dependencies. Among them are
 * account, card, campus ID and wallet managers, analytics, feature flags, view preferences, an
 * AccountsProcessorSupportStreams, a CompositeDisposable and two RxSchedulers. The constructor
 * stores one Provider per dependency. get() pulls every provider once, in constructor order, and
 * passes the results to newInstance, which constructs a new processor each time.
 */
package com.melnofen.transact.android.v2.processor;

import android.content.res.Resources;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.analytics.LegacyAnalyticsWrapper;
import com.melnofen.transact.android.v2.dataControl.googlePlay.PlayServicesManager;
import com.melnofen.transact.android.v2.dataControl.manager.AccountsManager;
import com.melnofen.transact.android.v2.dataControl.manager.BarcodeShortcutManager;
import com.melnofen.transact.android.v2.dataControl.manager.CampusIdManager;
import com.melnofen.transact.android.v2.dataControl.manager.CardManager;
import com.melnofen.transact.android.v2.dataControl.manager.RatingsPromptManager;
import com.melnofen.transact.android.v2.dataControl.manager.WalletProvidersManager;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.model.roomCompatible.IInstitutionFeatures;
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo;
import com.melnofen.transact.android.v2.navigation.ExpiredTokenMonitor;
import com.melnofen.transact.android.v2.util.AccountsViewPreferences;
import com.melnofen.transact.android.v2.util.NotificationController;
import com.melnofen.transact.android.v2.util.WidgetRefreshProvider;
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
public final class AccountsProcessor_Factory implements Factory<AccountsProcessor> {
  private final Provider<WalletProvidersManager> walletProvidersManagerProvider;

  private final Provider<AccountsManager> accountsManagerProvider;

  private final Provider<CardManager> cardManagerProvider;

  private final Provider<CampusIdManager> campusIdManagerProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  /**
   * IInstitutionFeatures and ILoginPortalInfo are model types rather than managers. The processor
   * receives whatever values their bindings yield when get() runs.
   */
  private final Provider<IInstitutionFeatures> institutionFeaturesProvider;

  /**
   * First of two RxSchedulers providers: this one fills the seventh constructor slot, and
   * rxSchedulersProvider fills the last one.
   */
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<PlayServicesManager> playServicesManagerProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Supplies the type that AccountsProcessorSupportStreams_Factory builds. Several of that
   * object's dependencies, such as Resources, RxSchedulers, ExpiredTokenMonitor and
   * AccountsViewPreferences, also reach the processor directly. Whether both receive the same
   * instances depends on the bindings' scopes.
   */
  private final Provider<AccountsProcessorSupportStreams> supportStreamsProvider;

  private final Provider<RatingsPromptManager> ratingsPromptManagerProvider;

  private final Provider<LegacyAnalyticsWrapper> legacyAnalyticsProvider;

  private final Provider<ILoginPortalInfo> portalInfoProvider;

  private final Provider<ExpiredTokenMonitor> expiredTokenMonitorProvider;

  private final Provider<AccountsViewPreferences> viewPreferencesProvider;

  /**
   * Feature flags are the only dependency type here from outside the app's own packages, apart
   * from the platform Resources and RxJava's CompositeDisposable.
   */
  private final Provider<FeatureFlagManager> featuresProvider;

  /**
   * Like hardwareInfoProvider in the support streams factory, this Provider yields an object whose
   * type is itself named a provider.
   */
  private final Provider<WidgetRefreshProvider> widgetRefreshProvider;

  private final Provider<BarcodeShortcutManager> barcodeShortcutManagerProvider;

  /**
   * AnalyticsManager and LegacyAnalyticsWrapper are distinct types, so mixing up the two analytics
   * arguments would not compile.
   */
  private final Provider<AnalyticsManager> analyticsProvider;

  /**
   * The processor receives whatever CompositeDisposable this provider returns at each get(). If
   * the binding is unscoped, each processor gets its own subscription container.
   */
  private final Provider<CompositeDisposable> subscriptionsProvider;

  /**
   * Same RxSchedulers type as schedulersProvider, so the two are told apart only by their
   * position.
   */
  private final Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * Parameter order matches the processor's constructor. This constructor, create() and
   * newInstance() must all be changed together.
   */
  public AccountsProcessor_Factory(
      Provider<WalletProvidersManager> walletProvidersManagerProvider,
      Provider<AccountsManager> accountsManagerProvider,
      Provider<CardManager> cardManagerProvider,
      Provider<CampusIdManager> campusIdManagerProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<IInstitutionFeatures> institutionFeaturesProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<PlayServicesManager> playServicesManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<AccountsProcessorSupportStreams> supportStreamsProvider,
      Provider<RatingsPromptManager> ratingsPromptManagerProvider,
      Provider<LegacyAnalyticsWrapper> legacyAnalyticsProvider,
      Provider<ILoginPortalInfo> portalInfoProvider,
      Provider<ExpiredTokenMonitor> expiredTokenMonitorProvider,
      Provider<AccountsViewPreferences> viewPreferencesProvider,
      Provider<FeatureFlagManager> featuresProvider,
      Provider<WidgetRefreshProvider> widgetRefreshProvider,
      Provider<BarcodeShortcutManager> barcodeShortcutManagerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<CompositeDisposable> subscriptionsProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // Only stores providers, so nothing is resolved while the factory is being built.
    this.walletProvidersManagerProvider = walletProvidersManagerProvider;
    this.accountsManagerProvider = accountsManagerProvider;
    this.cardManagerProvider = cardManagerProvider;
    this.campusIdManagerProvider = campusIdManagerProvider;
    this.notificationControllerProvider = notificationControllerProvider;
    this.institutionFeaturesProvider = institutionFeaturesProvider;
    this.schedulersProvider = schedulersProvider;
    this.playServicesManagerProvider = playServicesManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.supportStreamsProvider = supportStreamsProvider;
    this.ratingsPromptManagerProvider = ratingsPromptManagerProvider;
    this.legacyAnalyticsProvider = legacyAnalyticsProvider;
    this.portalInfoProvider = portalInfoProvider;
    this.expiredTokenMonitorProvider = expiredTokenMonitorProvider;
    this.viewPreferencesProvider = viewPreferencesProvider;
    this.featuresProvider = featuresProvider;
    this.widgetRefreshProvider = widgetRefreshProvider;
    this.barcodeShortcutManagerProvider = barcodeShortcutManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public AccountsProcessor get() {
    // Resolves all twenty-one providers left to right and constructs a new processor. A failure in
    // any provider propagates and leaves nothing built.
    return newInstance(walletProvidersManagerProvider.get(), accountsManagerProvider.get(), cardManagerProvider.get(), campusIdManagerProvider.get(), notificationControllerProvider.get(), institutionFeaturesProvider.get(), schedulersProvider.get(), playServicesManagerProvider.get(), resourcesProvider.get(), supportStreamsProvider.get(), ratingsPromptManagerProvider.get(), legacyAnalyticsProvider.get(), portalInfoProvider.get(), expiredTokenMonitorProvider.get(), viewPreferencesProvider.get(), featuresProvider.get(), widgetRefreshProvider.get(), barcodeShortcutManagerProvider.get(), analyticsProvider.get(), subscriptionsProvider.get(), rxSchedulersProvider.get());
  }

  /**
   * Same as the public constructor, passing the providers through in order.
   */
  public static AccountsProcessor_Factory create(
      Provider<WalletProvidersManager> walletProvidersManagerProvider,
      Provider<AccountsManager> accountsManagerProvider,
      Provider<CardManager> cardManagerProvider,
      Provider<CampusIdManager> campusIdManagerProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<IInstitutionFeatures> institutionFeaturesProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<PlayServicesManager> playServicesManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<AccountsProcessorSupportStreams> supportStreamsProvider,
      Provider<RatingsPromptManager> ratingsPromptManagerProvider,
      Provider<LegacyAnalyticsWrapper> legacyAnalyticsProvider,
      Provider<ILoginPortalInfo> portalInfoProvider,
      Provider<ExpiredTokenMonitor> expiredTokenMonitorProvider,
      Provider<AccountsViewPreferences> viewPreferencesProvider,
      Provider<FeatureFlagManager> featuresProvider,
      Provider<WidgetRefreshProvider> widgetRefreshProvider,
      Provider<BarcodeShortcutManager> barcodeShortcutManagerProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<CompositeDisposable> subscriptionsProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    // Returns a new factory on each call, holding no state beyond these providers.
    return new AccountsProcessor_Factory(walletProvidersManagerProvider, accountsManagerProvider, cardManagerProvider, campusIdManagerProvider, notificationControllerProvider, institutionFeaturesProvider, schedulersProvider, playServicesManagerProvider, resourcesProvider, supportStreamsProvider, ratingsPromptManagerProvider, legacyAnalyticsProvider, portalInfoProvider, expiredTokenMonitorProvider, viewPreferencesProvider, featuresProvider, widgetRefreshProvider, barcodeShortcutManagerProvider, analyticsProvider, subscriptionsProvider, rxSchedulersProvider);
  }

  /**
   * Constructs from resolved instances, with no provider involved. schedulers and rxSchedulers
   * share a type, so swapping them here or in get() still compiles and silently exchanges the two
   * scheduler sets. Check their positions after any edit.
   */
  public static AccountsProcessor newInstance(
      WalletProvidersManager walletProvidersManager,
      AccountsManager accountsManager,
      CardManager cardManager,
      CampusIdManager campusIdManager,
      NotificationController notificationController,
      IInstitutionFeatures institutionFeatures,
      RxSchedulers schedulers,
      PlayServicesManager playServicesManager,
      Resources resources,
      AccountsProcessorSupportStreams supportStreams,
      RatingsPromptManager ratingsPromptManager,
      LegacyAnalyticsWrapper legacyAnalytics,
      ILoginPortalInfo portalInfo,
      ExpiredTokenMonitor expiredTokenMonitor,
      AccountsViewPreferences viewPreferences,
      FeatureFlagManager features,
      WidgetRefreshProvider widgetRefreshProvider,
      BarcodeShortcutManager barcodeShortcutManager,
      AnalyticsManager analytics,
      CompositeDisposable subscriptions,
      RxSchedulers rxSchedulers) {
    // Arguments go straight to the constructor in their declared order.
    return new AccountsProcessor(walletProvidersManager, accountsManager, cardManager, campusIdManager, notificationController, institutionFeatures, schedulers, playServicesManager, resources, supportStreams, ratingsPromptManager, legacyAnalytics, portalInfo, expiredTokenMonitor, viewPreferences, features, widgetRefreshProvider, barcodeShortcutManager, analytics, subscriptions, rxSchedulers);
  }
}
