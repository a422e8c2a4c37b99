/*
 * Supplies the Retrofit Converter.Factory by delegating to the module's
 * providesJsonConverterFactory, with no inputs beyond the module itself.
 */
package com.melnofen.transact.android.v2.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Converter;

/**
 * No scope and no qualifier are recorded, so each get() calls the module method again instead of
 * reusing an earlier result.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidesJsonConverterFactoryFactory
    implements Factory<Converter.Factory> {
  private final NetworkModule module;

  public NetworkModule_ProvidesJsonConverterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Converter.Factory get() {
    return providesJsonConverterFactory(module);
  }

  public static NetworkModule_ProvidesJsonConverterFactoryFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesJsonConverterFactoryFactory(module);
  }

  public static Converter.Factory providesJsonConverterFactory(NetworkModule instance) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException instead
    // of passing null on to Retrofit setup.
    return Preconditions.checkNotNullFromProvides(instance.providesJsonConverterFactory());
  }
}
