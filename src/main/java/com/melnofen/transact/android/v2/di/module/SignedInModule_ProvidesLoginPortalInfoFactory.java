/*
 * Supplies ILoginPortalInfo directly from SignedInModule.providesLoginPortalInfo, which takes no
 * injected dependencies. The value can therefore come only from the module instance. Each get()
 * calls the module again and rejects a null return with NullPointerException. No scope or
 * qualifier is recorded.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignedInModule_ProvidesLoginPortalInfoFactory implements Factory<ILoginPortalInfo> {
  /**
   * Sole input; the portal info returned depends entirely on this module's state.
   */
  private final SignedInModule module;

  public SignedInModule_ProvidesLoginPortalInfoFactory(SignedInModule module) {
    this.module = module;
  }

  @Override
  public ILoginPortalInfo get() {
    // Nothing is stored between calls, so any reuse must come from the module or from a wrapper.
    return providesLoginPortalInfo(module);
  }

  public static SignedInModule_ProvidesLoginPortalInfoFactory create(SignedInModule module) {
    return new SignedInModule_ProvidesLoginPortalInfoFactory(module);
  }

  /**
   * Static form applying the null check.
   */
  public static ILoginPortalInfo providesLoginPortalInfo(SignedInModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesLoginPortalInfo());
  }
}
