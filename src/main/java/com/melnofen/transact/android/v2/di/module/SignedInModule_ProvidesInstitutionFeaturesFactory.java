/*
 * Supplies IInstitutionFeatures straight from SignedInModule.providesInstitutionFeatures with no
 * injected dependencies. The result can only reflect what the module instance holds. Each get()
 * calls the module again, and a null return is turned into a NullPointerException. No scope or
 * qualifier is recorded.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.model.roomCompatible.IInstitutionFeatures;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignedInModule_ProvidesInstitutionFeaturesFactory implements Factory<IInstitutionFeatures> {
  /**
   * The only input. Whatever the module was built with determines the features returned.
   */
  private final SignedInModule module;

  public SignedInModule_ProvidesInstitutionFeaturesFactory(SignedInModule module) {
    this.module = module;
  }

  @Override
  public IInstitutionFeatures get() {
    // No caching: repeated calls return one shared object only if the module method returns one.
    return providesInstitutionFeatures(module);
  }

  public static SignedInModule_ProvidesInstitutionFeaturesFactory create(SignedInModule module) {
    return new SignedInModule_ProvidesInstitutionFeaturesFactory(module);
  }

  /**
   * Static entry point that applies the null check to the module's result.
   */
  public static IInstitutionFeatures providesInstitutionFeatures(SignedInModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesInstitutionFeatures());
  }
}
