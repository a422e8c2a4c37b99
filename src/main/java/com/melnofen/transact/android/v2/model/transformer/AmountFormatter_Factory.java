/*
 * Dagger factory for AmountFormatter, which needs no dependencies. create() hands out one shared
 * factory, while get() and newInstance() build a new AmountFormatter on every call.
 */
package com.melnofen.transact.android.v2.model.transformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AmountFormatter_Factory implements Factory<AmountFormatter> {
  @Override
  public AmountFormatter get() {
    return newInstance();
  }

  public static AmountFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AmountFormatter newInstance() {
    return new AmountFormatter();
  }

  /**
   * The JVM initializes this holder, and so INSTANCE, only when create() first reads it.
   */
  public static final class InstanceHolder {
    private static final AmountFormatter_Factory INSTANCE = new AmountFormatter_Factory();

    private InstanceHolder() {}
  }
}
