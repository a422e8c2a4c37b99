/*
 * Dagger factory for the dependency-free InstitutionFeatureTransformer. create() returns one
 * shared factory held in InstanceHolder, while get() and newInstance() construct a new transformer
 * on every call.
 */
package com.melnofen.transact.android.v2.model.transformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InstitutionFeatureTransformer_Factory implements Factory<InstitutionFeatureTransformer> {
  @Override
  public InstitutionFeatureTransformer get() {
    return newInstance();
  }

  public static InstitutionFeatureTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InstitutionFeatureTransformer newInstance() {
    return new InstitutionFeatureTransformer();
  }

  /**
   * Java class-initialization rules build INSTANCE only when create() first reads it.
   */
  public static final class InstanceHolder {
    private static final InstitutionFeatureTransformer_Factory INSTANCE = new InstitutionFeatureTransformer_Factory();

    private InstanceHolder() {}
  }
}
