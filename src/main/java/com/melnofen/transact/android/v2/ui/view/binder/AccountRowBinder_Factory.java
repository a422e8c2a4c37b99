/*
 * Dagger factory for the dependency-free AccountRowBinder: one shared factory instance hands out a
 * new binder on every get call.
 */
package com.melnofen.transact.android.v2.ui.view.binder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountRowBinder_Factory implements Factory<AccountRowBinder> {
  @Override
  public AccountRowBinder get() {
    return newInstance();
  }

  public static AccountRowBinder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountRowBinder newInstance() {
    return new AccountRowBinder();
  }

  /**
   * Class-initialization of this holder defers creating the shared factory until create is first
   * called.
   */
  public static final class InstanceHolder {
    private static final AccountRowBinder_Factory INSTANCE = new AccountRowBinder_Factory();

    private InstanceHolder() { }
  }
}
