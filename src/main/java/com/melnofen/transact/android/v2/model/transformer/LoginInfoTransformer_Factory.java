/*
 * Dagger factory for the dependency-free LoginInfoTransformer. create() returns one shared
 * factory, while get() and newInstance() build a new transformer on each call.
 */
package com.melnofen.transact.android.v2.model.transformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LoginInfoTransformer_Factory implements Factory<LoginInfoTransformer> {
  @Override
  public LoginInfoTransformer get() {
    return newInstance();
  }

  public static LoginInfoTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginInfoTransformer newInstance() {
    return new LoginInfoTransformer();
  }

  /**
   * The JVM initializes this holder lazily, so the shared factory exists only after create() first
   * reads INSTANCE.
   */
  public static final class InstanceHolder {
    private static final LoginInfoTransformer_Factory INSTANCE = new LoginInfoTransformer_Factory();

    private InstanceHolder() {}
  }
}
