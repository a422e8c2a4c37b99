/*
 * Supplies a CompositeDisposable from NetworkModule.providesCompositeDisposable and checks the
 * result for null.
 */
package com.melnofen.transact.android.v2.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Unscoped: nothing here stores the disposable, and every get() asks the module again. Whether
 * injection sites share one container depends on what the module method returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidesCompositeDisposableFactory implements Factory<CompositeDisposable> {
  private final NetworkModule module;

  public NetworkModule_ProvidesCompositeDisposableFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return providesCompositeDisposable(module);
  }

  public static NetworkModule_ProvidesCompositeDisposableFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesCompositeDisposableFactory(module);
  }

  public static CompositeDisposable providesCompositeDisposable(NetworkModule instance) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.providesCompositeDisposable());
  }
}
