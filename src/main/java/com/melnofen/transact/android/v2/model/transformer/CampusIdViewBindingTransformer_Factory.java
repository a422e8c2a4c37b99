/*
 * Dagger factory that builds a CampusIdViewBindingTransformer from an AccountsViewPreferences and
 * a Resources. create() wraps the two given providers in a new factory. Each get() asks the
 * preferences provider first and the resources provider second, because Java evaluates arguments
 * left to right, then passes both values to newInstance, which calls the constructor.
 */
package com.melnofen.transact.android.v2.model.transformer;

import android.content.res.Resources;

import com.melnofen.transact.android.v2.util.AccountsViewPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CampusIdViewBindingTransformer_Factory implements Factory<CampusIdViewBindingTransformer> {
  private final Provider<AccountsViewPreferences> viewPreferencesProvider;

  private final Provider<Resources> resourcesProvider;

  public CampusIdViewBindingTransformer_Factory(
      Provider<AccountsViewPreferences> viewPreferencesProvider,
      Provider<Resources> resourcesProvider) {
    this.viewPreferencesProvider = viewPreferencesProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CampusIdViewBindingTransformer get() {
    // This factory caches nothing, so every call yields a new transformer. Whether the preferences
    // and Resources objects are shared depends on the providers.
    return newInstance(viewPreferencesProvider.get(), resourcesProvider.get());
  }

  public static CampusIdViewBindingTransformer_Factory create(
      Provider<AccountsViewPreferences> viewPreferencesProvider,
      Provider<Resources> resourcesProvider) {
    return new CampusIdViewBindingTransformer_Factory(viewPreferencesProvider, resourcesProvider);
  }

  public static CampusIdViewBindingTransformer newInstance(
      AccountsViewPreferences viewPreferences, Resources resources) {
    return new CampusIdViewBindingTransformer(viewPreferences, resources);
  }
}
