/*
 * Supplies the WalletProvidersDao by forwarding to AppModule.providesWalletProvidersDao and
 * checking that the module did not return null.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.db.WalletProvidersDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, and nothing in this class keeps the DAO between get() calls, so each call
 * asks the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesWalletProvidersDaoFactory implements Factory<WalletProvidersDao> {
  private final AppModule module;

  public AppModule_ProvidesWalletProvidersDaoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WalletProvidersDao get() {
    return providesWalletProvidersDao(module);
  }

  public static AppModule_ProvidesWalletProvidersDaoFactory create(AppModule module) {
    return new AppModule_ProvidesWalletProvidersDaoFactory(module);
  }

  public static WalletProvidersDao providesWalletProvidersDao(AppModule instance) {
    // A null DAO from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesWalletProvidersDao());
  }
}
