/*
 * Supplies the SignOutProvider by delegating to SignedInModule.providesSignOutProvider, which
 * takes no dependencies. Each get() calls the module again, because this factory keeps no result
 * of its own.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.navigation.SignOutProvider;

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
public final class SignedInModule_ProvidesSignOutProviderFactory implements Factory<SignOutProvider> {
  private final SignedInModule module;

  public SignedInModule_ProvidesSignOutProviderFactory(SignedInModule module) {
    this.module = module;
  }

  @Override
  public SignOutProvider get() {
    // Forwards to the static method so the null check is applied on every path.
    return providesSignOutProvider(module);
  }

  public static SignedInModule_ProvidesSignOutProviderFactory create(SignedInModule module) {
    return new SignedInModule_ProvidesSignOutProviderFactory(module);
  }

  public static SignOutProvider providesSignOutProvider(SignedInModule instance) {
    // A null result from the module fails fast here with a NullPointerException rather than
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesSignOutProvider());
  }
}
