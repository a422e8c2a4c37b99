/*
 * Creates AppThemeManager objects from an RxSchedulers and a SharedPreferencesManager, resolving
 * both providers whenever get() is called. The static create and newInstance methods mirror the
 * constructor and get(), one for callers holding providers and one for callers holding resolved
 * values.
 */
package com.melnofen.transact.android.v2.dataControl.manager;

import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppThemeManager_Factory implements Factory<AppThemeManager> {
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<SharedPreferencesManager> prefsProvider;

  public AppThemeManager_Factory(Provider<RxSchedulers> schedulersProvider,
      Provider<SharedPreferencesManager> prefsProvider) {
    this.schedulersProvider = schedulersProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AppThemeManager get() {
    // Schedulers are resolved before preferences, matching the constructor's parameter order. No
    // instance is kept, so repeated calls give distinct managers.
    return newInstance(schedulersProvider.get(), prefsProvider.get());
  }

  public static AppThemeManager_Factory create(Provider<RxSchedulers> schedulersProvider,
      Provider<SharedPreferencesManager> prefsProvider) {
    return new AppThemeManager_Factory(schedulersProvider, prefsProvider);
  }

  public static AppThemeManager newInstance(RxSchedulers schedulers,
      SharedPreferencesManager prefs) {
    return new AppThemeManager(schedulers, prefs);
  }
}
