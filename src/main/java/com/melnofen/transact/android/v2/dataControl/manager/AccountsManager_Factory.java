/*
 * Supplies AccountsManager objects by resolving six dependencies through their providers and
 * passing them to the constructor. The static create method builds the factory from providers.
 * get() asks each provider in turn and hands the values to newInstance. Callers that already hold
 * resolved values can call newInstance directly. Nothing is cached between calls.
 */
package com.melnofen.transact.android.v2.dataControl.manager;

import com.melnofen.transact.android.v2.dataControl.network.api.AccountsApi;
import com.melnofen.transact.android.v2.dataControl.network.api.AccountsJsonApi;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo;
import com.melnofen.transact.android.v2.model.transformer.LowBalanceResponseTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded here and get() keeps no reference to what it builds, so each call yields a
 * separate AccountsManager.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountsManager_Factory implements Factory<AccountsManager> {
  private final Provider<AccountsApi> accountsApiProvider;

  private final Provider<AccountsJsonApi> accountsJsonApiProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  /**
   * CardManager is another injected manager, so resolving this provider can itself build a
   * CardManager from its own three dependencies before the AccountsManager exists.
   */
  private final Provider<CardManager> cardManagerProvider;

  private final Provider<LowBalanceResponseTransformer> lowBalanceTransformerProvider;

  private final Provider<ILoginPortalInfo> portalInfoProvider;

  public AccountsManager_Factory(
      Provider<AccountsApi> accountsApiProvider,
      Provider<AccountsJsonApi> accountsJsonApiProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<CardManager> cardManagerProvider,
      Provider<LowBalanceResponseTransformer> lowBalanceTransformerProvider,
      Provider<ILoginPortalInfo> portalInfoProvider) {
    this.accountsApiProvider = accountsApiProvider;
    this.accountsJsonApiProvider = accountsJsonApiProvider;
    this.schedulersProvider = schedulersProvider;
    this.cardManagerProvider = cardManagerProvider;
    this.lowBalanceTransformerProvider = lowBalanceTransformerProvider;
    this.portalInfoProvider = portalInfoProvider;
  }

  @Override
  public AccountsManager get() {
    // Providers are resolved in the same order as the constructor's parameters. Every call asks
    // all six providers again, so each new instance costs six lookups.
    return newInstance(
        accountsApiProvider.get(),
        accountsJsonApiProvider.get(),
        schedulersProvider.get(),
        cardManagerProvider.get(),
        lowBalanceTransformerProvider.get(),
        portalInfoProvider.get());
  }

  public static AccountsManager_Factory create(
      Provider<AccountsApi> accountsApiProvider,
      Provider<AccountsJsonApi> accountsJsonApiProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<CardManager> cardManagerProvider,
      Provider<LowBalanceResponseTransformer> lowBalanceTransformerProvider,
      Provider<ILoginPortalInfo> portalInfoProvider) {
    return new AccountsManager_Factory(accountsApiProvider, accountsJsonApiProvider, schedulersProvider, cardManagerProvider, lowBalanceTransformerProvider, portalInfoProvider);
  }

  /**
   * Builds the manager from ready-made dependencies without going through providers. Arguments
   * must follow the AccountsManager constructor's parameter order.
   */
  public static AccountsManager newInstance(AccountsApi accountsApi, AccountsJsonApi accountsJsonApi,
      RxSchedulers schedulers, CardManager cardManager,
      LowBalanceResponseTransformer lowBalanceTransformer, ILoginPortalInfo portalInfo) {
    return new AccountsManager(accountsApi, accountsJsonApi, schedulers, cardManager, lowBalanceTransformer, portalInfo);
  }
}
