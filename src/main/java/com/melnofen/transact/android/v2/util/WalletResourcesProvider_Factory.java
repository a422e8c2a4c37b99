/*
 * Dagger factory for WalletResourcesProvider, which needs a Context, a WalletProvidersDao, an
 * AppThemeManager and a BitmapHelper. It holds one Provider per dependency. Every get resolves all
 * four and constructs a new WalletResourcesProvider, so no instance is cached here. create wraps
 * the given providers in a new factory each time.
 */
package com.melnofen.transact.android.v2.util;

import android.content.Context;

import com.melnofen.transact.android.v2.dataControl.db.WalletProvidersDao;
import com.melnofen.transact.android.v2.dataControl.manager.AppThemeManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletResourcesProvider_Factory implements Factory<WalletResourcesProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<WalletProvidersDao> daoProvider;

  private final Provider<AppThemeManager> appThemeManagerProvider;

  private final Provider<BitmapHelper> bitmapHelperProvider;

  public WalletResourcesProvider_Factory(Provider<Context> contextProvider,
      Provider<WalletProvidersDao> daoProvider, Provider<AppThemeManager> appThemeManagerProvider,
      Provider<BitmapHelper> bitmapHelperProvider) {
    this.contextProvider = contextProvider;
    this.daoProvider = daoProvider;
    this.appThemeManagerProvider = appThemeManagerProvider;
    this.bitmapHelperProvider = bitmapHelperProvider;
  }

  @Override
  public WalletResourcesProvider get() {
    // The providers are resolved in constructor-argument order, and each call can receive freshly
    // supplied dependencies depending on how each provider is bound.
    return newInstance(contextProvider.get(), daoProvider.get(), appThemeManagerProvider.get(), bitmapHelperProvider.get());
  }

  public static WalletResourcesProvider_Factory create(Provider<Context> contextProvider,
      Provider<WalletProvidersDao> daoProvider, Provider<AppThemeManager> appThemeManagerProvider,
      Provider<BitmapHelper> bitmapHelperProvider) {
    return new WalletResourcesProvider_Factory(contextProvider, daoProvider, appThemeManagerProvider, bitmapHelperProvider);
  }

  public static WalletResourcesProvider newInstance(Context context, WalletProvidersDao dao,
      AppThemeManager appThemeManager, BitmapHelper bitmapHelper) {
    // newInstance lets callers that already hold the four dependencies build the provider
    // directly, without going through Provider objects.
    return new WalletResourcesProvider(context, dao, appThemeManager, bitmapHelper);
  }
}
