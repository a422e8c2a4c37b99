/*
 * Supplies ExpiredTokenMonitor by passing a SignOutProvider to
 * SignedInModule.providesExpiredTokenMonitor. No qualifier or scope is recorded, so the plain
 * ExpiredTokenMonitor binding is served. A new module call happens on every get(). The static
 * method rejects a null module result with NullPointerException.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.navigation.ExpiredTokenMonitor;
import com.melnofen.transact.android.v2.navigation.SignOutProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignedInModule_ProvidesExpiredTokenMonitorFactory implements Factory<ExpiredTokenMonitor> {
  private final SignedInModule module;

  /**
   * Despite the field name, this is a javax.inject Provider that wraps a SignOutProvider. get()
   * unwraps it once per call and passes the SignOutProvider itself to the module, not the wrapper.
   */
  private final Provider<SignOutProvider> signOutProvider;

  public SignedInModule_ProvidesExpiredTokenMonitorFactory(SignedInModule module,
      Provider<SignOutProvider> signOutProvider) {
    this.module = module;
    this.signOutProvider = signOutProvider;
  }

  @Override
  public ExpiredTokenMonitor get() {
    // The SignOutProvider is resolved only when a monitor is requested, so building the factory
    // does not build it.
    return providesExpiredTokenMonitor(module, signOutProvider.get());
  }

  public static SignedInModule_ProvidesExpiredTokenMonitorFactory create(SignedInModule module,
      Provider<SignOutProvider> signOutProvider) {
    return new SignedInModule_ProvidesExpiredTokenMonitorFactory(module, signOutProvider);
  }

  /**
   * Usable directly with a module and an already resolved SignOutProvider.
   */
  public static ExpiredTokenMonitor providesExpiredTokenMonitor(SignedInModule instance,
      SignOutProvider signOutProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesExpiredTokenMonitor(signOutProvider));
  }
}
