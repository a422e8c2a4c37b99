/*
 * Dagger factory for SessionHelper. create returns one shared factory held in InstanceHolder,
 * while get and newInstance construct a new helper on every call.
 */
package com.melnofen.transact.android.v2.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionHelper_Factory implements Factory<SessionHelper> {
  @Override
  public SessionHelper get() {
    return newInstance();
  }

  public static SessionHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionHelper newInstance() {
    return new SessionHelper();
  }

  public static final class InstanceHolder {
    private static final SessionHelper_Factory INSTANCE = new SessionHelper_Factory();

    private InstanceHolder() {
    }
  }
}
