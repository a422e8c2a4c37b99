/*
 * Supplies the RxSchedulers object from NetworkModule.providesSchedulers. With no inputs, get()
 * just forwards to the static helper, which throws a NullPointerException on a null result.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped: nothing here stores the result, so each lookup goes back to the module method.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvidesSchedulersFactory implements Factory<RxSchedulers> {
  private final NetworkModule module;

  public NetworkModule_ProvidesSchedulersFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RxSchedulers get() {
    return providesSchedulers(module);
  }

  public static NetworkModule_ProvidesSchedulersFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesSchedulersFactory(module);
  }

  // Static, so code that already holds a module gets the same null-checked value without building
  // a factory.
  public static RxSchedulers providesSchedulers(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSchedulers());
  }
}
