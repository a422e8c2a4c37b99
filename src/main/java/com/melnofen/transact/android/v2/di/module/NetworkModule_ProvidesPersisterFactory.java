/*
 * Hands out the XML Persister built by NetworkModule.providesPersister. With no inputs, get() only
 * forwards the module to the static helper, which rejects a null result with a
 * NullPointerException.
 */
package com.melnofen.transact.android.v2.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.simpleframework.xml.core.Persister;

/**
 * Empty scope metadata means the binding is unscoped, and this class keeps no copy of what the
 * module returns.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
@ScopeMetadata
public final class NetworkModule_ProvidesPersisterFactory implements Factory<Persister> {
  private final NetworkModule module;

  public NetworkModule_ProvidesPersisterFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Persister get() {
    return providesPersister(module);
  }

  public static NetworkModule_ProvidesPersisterFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesPersisterFactory(module);
  }

  public static Persister providesPersister(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPersister());
  }
}
