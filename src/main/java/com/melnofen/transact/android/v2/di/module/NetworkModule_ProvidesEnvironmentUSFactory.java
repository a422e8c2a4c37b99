/*
 * Produces the Environment bound under the EnvironmentUS qualifier from a Context alone, via
 * NetworkModule.providesEnvironmentUS. The BlackboardRetrofitUS factory lists this qualifier among
 * its inputs.
 */
package com.melnofen.transact.android.v2.di.module;

import android.content.Context;

import com.melnofen.transact.android.v2.dataControl.network.environment.Environment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped, so every get() calls the module again; the qualifier keeps this binding apart from the
 * unqualified Environment.
 */
@ScopeMetadata
@QualifierMetadata("com.melnofen.transact.android.v2.di.qualifier.EnvironmentUS")
@DaggerGenerated
public final class NetworkModule_ProvidesEnvironmentUSFactory implements Factory<Environment> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesEnvironmentUSFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Environment get() {
    return providesEnvironmentUS(module, contextProvider.get());
  }

  public static NetworkModule_ProvidesEnvironmentUSFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesEnvironmentUSFactory(module, contextProvider);
  }

  public static Environment providesEnvironmentUS(NetworkModule instance, Context context) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesEnvironmentUS(context));
  }
}
