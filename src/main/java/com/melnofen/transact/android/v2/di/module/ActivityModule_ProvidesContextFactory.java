/*
 * Provides the activity-qualified Context by asking the ActivityModule on every get call; create
 * wraps a module in a new factory, and the static providesContext lets callers skip the factory
 * object.
 */
package com.melnofen.transact.android.v2.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the activity itself as the ActivityContext-qualified Context.
 */
@ScopeMetadata
@QualifierMetadata("com.melnofen.transact.android.v2.di.qualifier.ActivityContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvidesContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityModule_ProvidesContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesContext(module);
  }

  public static ActivityModule_ProvidesContextFactory create(ActivityModule module) {
    return new ActivityModule_ProvidesContextFactory(module);
  }

  public static Context providesContext(ActivityModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // injection never receives a null Context.
    return Preconditions.checkNotNullFromProvides(instance.providesContext());
  }
}
