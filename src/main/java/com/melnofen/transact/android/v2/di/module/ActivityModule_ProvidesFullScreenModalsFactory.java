/*
 * Implements Dagger's Factory for FullScreenModalProvider by calling
 * ActivityModule.providesFullScreenModals on the held module each time get() runs.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.ui.activity.FullScreenModalProvider;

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
public final class ActivityModule_ProvidesFullScreenModalsFactory implements Factory<FullScreenModalProvider> {
  private final ActivityModule module;

  public ActivityModule_ProvidesFullScreenModalsFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public FullScreenModalProvider get() {
    return providesFullScreenModals(module);
  }

  public static ActivityModule_ProvidesFullScreenModalsFactory create(ActivityModule module) {
    return new ActivityModule_ProvidesFullScreenModalsFactory(module);
  }

  public static FullScreenModalProvider providesFullScreenModals(ActivityModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // module built with a null provider fails here, at injection, rather than later at first use.
    return Preconditions.checkNotNullFromProvides(instance.providesFullScreenModals());
  }
}
