/*
 * Supplies BarcodeShortcutManager objects whose only dependency is the SharedPreferencesManager
 * taken from the injected provider.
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
public final class BarcodeShortcutManager_Factory implements Factory<BarcodeShortcutManager> {
  /**
   * The provider is stored unresolved, so the preferences manager is looked up at each get() call
   * rather than when the factory is built.
   */
  private final Provider<SharedPreferencesManager> prefsProvider;

  public BarcodeShortcutManager_Factory(Provider<SharedPreferencesManager> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public BarcodeShortcutManager get() {
    return newInstance(prefsProvider.get());
  }

  public static BarcodeShortcutManager_Factory create(
      Provider<SharedPreferencesManager> prefsProvider) {
    return new BarcodeShortcutManager_Factory(prefsProvider);
  }

  /**
   * Builds the manager from an already-resolved preferences instance, skipping the provider.
   */
  public static BarcodeShortcutManager newInstance(SharedPreferencesManager prefs) {
    return new BarcodeShortcutManager(prefs);
  }
}
