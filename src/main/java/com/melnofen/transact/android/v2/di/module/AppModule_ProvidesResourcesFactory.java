/*
 * Supplies Android Resources by forwarding to AppModule.providesResources and checking that the
 * result is not null.
 */
package com.melnofen.transact.android.v2.di.module;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata marks this binding as unscoped, unlike the singleton bindings nearby. The
 * factory calls the module method on every get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesResourcesFactory implements Factory<Resources> {
  private final AppModule module;

  public AppModule_ProvidesResourcesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return providesResources(module);
  }

  public static AppModule_ProvidesResourcesFactory create(AppModule module) {
    return new AppModule_ProvidesResourcesFactory(module);
  }

  public static Resources providesResources(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesResources());
  }
}
