/*
 * Dagger factory that builds a DefaultExpiredTokenMonitor around a SignOutProvider. The provider
 * is stored at construction and queried only in get(), which passes its result to newInstance and
 * returns a new monitor each time. create() and the public constructor are two equivalent ways to
 * obtain the factory.
 */
package com.melnofen.transact.android.v2.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultExpiredTokenMonitor_Factory implements Factory<DefaultExpiredTokenMonitor> {
  private final Provider<SignOutProvider> signOutProvider;

  public DefaultExpiredTokenMonitor_Factory(Provider<SignOutProvider> signOutProvider) {
    this.signOutProvider = signOutProvider;
  }

  @Override
  public DefaultExpiredTokenMonitor get() {
    return newInstance(signOutProvider.get());
  }

  public static DefaultExpiredTokenMonitor_Factory create(
      Provider<SignOutProvider> signOutProvider) {
    return new DefaultExpiredTokenMonitor_Factory(signOutProvider);
  }

  public static DefaultExpiredTokenMonitor newInstance(SignOutProvider signOutProvider) {
    return new DefaultExpiredTokenMonitor(signOutProvider);
  }
}
