/*
 * Dagger factory for LowBalanceAlertValidator. create returns one shared factory from
 * InstanceHolder, which the JVM initializes on first access, while get and newInstance build a new
 * validator on every call.
 */
package com.melnofen.transact.android.v2.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LowBalanceAlertValidator_Factory implements Factory<LowBalanceAlertValidator> {
  @Override
  public LowBalanceAlertValidator get() {
    return newInstance();
  }

  public static LowBalanceAlertValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LowBalanceAlertValidator newInstance() {
    return new LowBalanceAlertValidator();
  }

  public static final class InstanceHolder {
    private static final LowBalanceAlertValidator_Factory INSTANCE = new LowBalanceAlertValidator_Factory();

    private InstanceHolder() {
    }
  }
}
