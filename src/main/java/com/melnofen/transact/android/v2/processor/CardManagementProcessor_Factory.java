/*
 * Produces CardManagementProcessor instances for Dagger from seven providers. On each get() it
 * asks for a CardManager, an IInstitutionFeatures, Android Resources, an ExpiredTokenMonitor, an
 * AnalyticsManager, a CompositeDisposable and RxSchedulers, in that order. It hands them through
 * newInstance to the constructor. As in CampusIdDetailProcessor_Factory, the disposable container
 * comes before the schedulers. The factory keeps no instance, so each call returns a separate
 * processor.
 */
package com.melnofen.transact.android.v2.processor;

import android.content.res.Resources;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.dataControl.manager.CardManager;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.model.roomCompatible.IInstitutionFeatures;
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
public final class CardManagementProcessor_Factory implements Factory<CardManagementProcessor> {
  private final Provider<CardManager> cardManagerProvider;

  /**
   * Supplies the IInstitutionFeatures value, which the constructor takes second, right after the
   * CardManager.
   */
  private final Provider<IInstitutionFeatures> institutionFeaturesProvider;

  private final Provider<Resources> resProvider;

  private final Provider<ExpiredTokenMonitor> expiredTokenMonitorProvider;

  private final Provider<AnalyticsManager> analyticsProvider;

  private final Provider<CompositeDisposable> subscriptionsProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * Stores the seven providers without calling or checking them. A null one fails only when get()
   * dereferences it, with a NullPointerException.
   */
  public CardManagementProcessor_Factory(Provider<CardManager> cardManagerProvider,
      Provider<IInstitutionFeatures> institutionFeaturesProvider, Provider<Resources> resProvider,
      Provider<ExpiredTokenMonitor> expiredTokenMonitorProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<CompositeDisposable> subscriptionsProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.cardManagerProvider = cardManagerProvider;
    this.institutionFeaturesProvider = institutionFeaturesProvider;
    this.resProvider = resProvider;
    this.expiredTokenMonitorProvider = expiredTokenMonitorProvider;
    this.analyticsProvider = analyticsProvider;
    this.subscriptionsProvider = subscriptionsProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  /**
   * Arguments are evaluated left to right, so the card manager is fetched first and the schedulers
   * last. An exception from any provider aborts the call before the constructor runs. Whether the
   * CompositeDisposable or the Resources are shared with other processors depends on what their
   * providers return.
   */
  @Override
  public CardManagementProcessor get() {
    return newInstance(cardManagerProvider.get(), institutionFeaturesProvider.get(), resProvider.get(), expiredTokenMonitorProvider.get(), analyticsProvider.get(), subscriptionsProvider.get(), rxSchedulersProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the seven providers in the same order.
   */
  public static CardManagementProcessor_Factory create(
      Provider<CardManager> cardManagerProvider,
      Provider<IInstitutionFeatures> institutionFeaturesProvider, Provider<Resources> resProvider,
      Provider<ExpiredTokenMonitor> expiredTokenMonitorProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<CompositeDisposable> subscriptionsProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new CardManagementProcessor_Factory(cardManagerProvider, institutionFeaturesProvider, resProvider, expiredTokenMonitorProvider, analyticsProvider, subscriptionsProvider, rxSchedulersProvider);
  }

  /**
   * Builds the processor directly from seven ready values, with no providers used. The order is
   * manager, features, resources, monitor, analytics, subscriptions, schedulers, matching the
   * CardManagementProcessor constructor.
   */
  public static CardManagementProcessor newInstance(CardManager cardManager,
      IInstitutionFeatures institutionFeatures, Resources res,
      ExpiredTokenMonitor expiredTokenMonitor, AnalyticsManager analytics,
      CompositeDisposable subscriptions, RxSchedulers rxSchedulers) {
    return new CardManagementProcessor(cardManager, institutionFeatures, res, expiredTokenMonitor, analytics, subscriptions, rxSchedulers);
  }
}
