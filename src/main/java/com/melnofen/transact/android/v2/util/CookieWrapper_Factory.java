/*
 * Dagger factory for CookieWrapper. create returns one shared factory held in InstanceHolder,
 * while get and newInstance construct a new wrapper on each call.
 */
package com.melnofen.transact.android.v2.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CookieWrapper_Factory implements Factory<CookieWrapper> {
  @Override
  public CookieWrapper get() {
    return newInstance();
  }

  public static CookieWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CookieWrapper newInstance() {
    return new CookieWrapper();
  }

  public static final class InstanceHolder {
    private static final CookieWrapper_Factory INSTANCE = new CookieWrapper_Factory();

    private InstanceHolder() {
    }
  }
}
