/*
 * Dagger factory for the dependency-free LowBalanceResponseTransformer. create() returns one
 * shared factory, while get() and newInstance() construct a new transformer every time.
 */
package com.melnofen.transact.android.v2.model.transformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LowBalanceResponseTransformer_Factory implements Factory<LowBalanceResponseTransformer> {
  @Override
  public LowBalanceResponseTransformer get() {
    return newInstance();
  }

  public static LowBalanceResponseTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LowBalanceResponseTransformer newInstance() {
    return new LowBalanceResponseTransformer();
  }

  /**
   * The holder is initialized, and INSTANCE built, only when create() first reads the field.
   */
  public static final class InstanceHolder {
    private static final LowBalanceResponseTransformer_Factory INSTANCE = new LowBalanceResponseTransformer_Factory();

    private InstanceHolder() {}
  }
}
