/*
 * Implements Dagger's Factory for NavigationManager, returning the single instance that
 * ActivityModule built in its constructor.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.navigation.NavigationManager;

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
public final class ActivityModule_ProvidesNavigationManagerFactory implements Factory<NavigationManager> {
  private final ActivityModule module;

  public ActivityModule_ProvidesNavigationManagerFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public NavigationManager get() {
    // Nothing is created per call: repeated get() calls return the same object as long as the held
    // module is the same.
    return providesNavigationManager(module);
  }

  public static ActivityModule_ProvidesNavigationManagerFactory create(ActivityModule module) {
    return new ActivityModule_ProvidesNavigationManagerFactory(module);
  }

  public static NavigationManager providesNavigationManager(ActivityModule instance) {
    // A null from the module raises NullPointerException here instead of reaching injected fields.
    return Preconditions.checkNotNullFromProvides(instance.providesNavigationManager());
  }
}
