/*
 * Implements Dagger's Factory for BBDao by calling AppModule.providesDb on the held module each
 * time get() runs. No scope is recorded, so whether instances are shared depends only on what
 * providesDb returns.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.db.BBDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesDbFactory implements Factory<BBDao> {
  private final AppModule module;

  public AppModule_ProvidesDbFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BBDao get() {
    return providesDb(module);
  }

  public static AppModule_ProvidesDbFactory create(AppModule module) {
    return new AppModule_ProvidesDbFactory(module);
  }

  public static BBDao providesDb(AppModule instance) {
    // A null BBDao is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesDb());
  }
}
