/*
 * Supplies AccountSorter instances for Dagger: get and newInstance each build a new sorter, while
 * create returns the single shared factory kept in InstanceHolder.
 */
package com.melnofen.transact.android.v2.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountSorter_Factory implements Factory<AccountSorter> {
  @Override
  public AccountSorter get() {
    return newInstance();
  }

  public static AccountSorter_Factory create() {
    // The holder class is initialised only on first access, so the shared factory is created
    // lazily and only once.
    return InstanceHolder.INSTANCE;
  }

  public static AccountSorter newInstance() {
    return new AccountSorter();
  }

  public static final class InstanceHolder {
    private static final AccountSorter_Factory INSTANCE = new AccountSorter_Factory();

    private InstanceHolder() {}
  }
}
