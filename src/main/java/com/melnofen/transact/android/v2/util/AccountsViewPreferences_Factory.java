/*
 * Dagger factory for AccountsViewPreferences that takes its Context from an injected provider.
 */
package com.melnofen.transact.android.v2.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountsViewPreferences_Factory implements Factory<AccountsViewPreferences> {
  private final Provider<Context> contextProvider;

  public AccountsViewPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountsViewPreferences get() {
    // Asks the provider for a Context on every call, so each get builds a new preferences object
    // over the same stored file.
    return newInstance(contextProvider.get());
  }

  public static AccountsViewPreferences_Factory create(Provider<Context> contextProvider) {
    return new AccountsViewPreferences_Factory(contextProvider);
  }

  public static AccountsViewPreferences newInstance(Context context) {
    return new AccountsViewPreferences(context);
  }
}
