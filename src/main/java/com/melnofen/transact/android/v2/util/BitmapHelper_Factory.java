/*
 * Supplies BitmapHelper instances for Dagger: each get builds a new helper, while create returns
 * one shared factory held in a lazily initialised holder.
 */
package com.melnofen.transact.android.v2.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BitmapHelper_Factory implements Factory<BitmapHelper> {
  @Override
  public BitmapHelper get() {
    return newInstance();
  }

  public static BitmapHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BitmapHelper newInstance() {
    return new BitmapHelper();
  }

  public static final class InstanceHolder {
    private static final BitmapHelper_Factory INSTANCE = new BitmapHelper_Factory();

    private InstanceHolder() {}
  }
}
