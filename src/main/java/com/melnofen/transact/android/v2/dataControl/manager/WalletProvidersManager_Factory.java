/*
 * Creates WalletProvidersManager objects by pairing a GetAuthorisedWalletProvidersApi with a
 * WalletProvidersDao. get() resolves both providers on every call and passes them to newInstance
 * in that order. create only wraps the providers for the component.
 */
package com.melnofen.transact.android.v2.dataControl.manager;

import com.melnofen.transact.android.v2.dataControl.db.WalletProvidersDao;
import com.melnofen.transact.android.v2.dataControl.network.api.GetAuthorisedWalletProvidersApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class WalletProvidersManager_Factory implements Factory<WalletProvidersManager> {
  private final Provider<GetAuthorisedWalletProvidersApi> apiProvider;

  private final Provider<WalletProvidersDao> daoProvider;

  public WalletProvidersManager_Factory(Provider<GetAuthorisedWalletProvidersApi> apiProvider,
      Provider<WalletProvidersDao> daoProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public WalletProvidersManager get() {
    return newInstance(apiProvider.get(), daoProvider.get());
  }

  public static WalletProvidersManager_Factory create(
      Provider<GetAuthorisedWalletProvidersApi> apiProvider,
      Provider<WalletProvidersDao> daoProvider) {
    return new WalletProvidersManager_Factory(apiProvider, daoProvider);
  }

  public static WalletProvidersManager newInstance(GetAuthorisedWalletProvidersApi api,
      WalletProvidersDao dao) {
    // The api comes first and the dao second, matching the WalletProvidersManager constructor. The
    // two have different types, so swapping them would fail to compile.
    return new WalletProvidersManager(api, dao);
  }
}
