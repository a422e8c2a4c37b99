/*
 * Dagger factory for the dependency-free SignedInUserTransformer. create() returns one shared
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
public final class SignedInUserTransformer_Factory implements Factory<SignedInUserTransformer> {
  @Override
  public SignedInUserTransformer get() {
    return newInstance();
  }

  public static SignedInUserTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignedInUserTransformer newInstance() {
    return new SignedInUserTransformer();
  }

  /**
   * Class-initialization rules build INSTANCE only when create() first reads it, giving a lazily
   * created shared factory.
   */
  public static final class InstanceHolder {
    private static final SignedInUserTransformer_Factory INSTANCE = new SignedInUserTransformer_Factory();

    private InstanceHolder() {}
  }
}
