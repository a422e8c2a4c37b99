/*
 * Creates IDXBaseManager objects from a SharedPreferencesManager that is looked up through the
 * injected provider each time get() runs.
 */
package com.melnofen.transact.android.v2.dataControl.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IDXBaseManager_Factory implements Factory<IDXBaseManager> {
  private final Provider<SharedPreferencesManager> prefsProvider;

  public IDXBaseManager_Factory(Provider<SharedPreferencesManager> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public IDXBaseManager get() {
    // A new IDXBaseManager is constructed on every call. The factory holds only the provider,
    // never an object it has built.
    return newInstance(prefsProvider.get());
  }

  public static IDXBaseManager_Factory create(Provider<SharedPreferencesManager> prefsProvider) {
    return new IDXBaseManager_Factory(prefsProvider);
  }

  /**
   * Lets callers with a resolved preferences instance build the manager without a provider.
   */
  public static IDXBaseManager newInstance(SharedPreferencesManager prefs) {
    return new IDXBaseManager(prefs);
  }
}
