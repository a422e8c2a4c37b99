/*
 * Exposes an OauthTokenWriter as a Singleton-scoped binding. get() fetches an OauthTokenManager
 * and returns the module's providesOauthTokenWriter result for it, throwing if that is null. Its
 * inputs and flow match the OauthTokenProvider factory, so token reads and writes are both wired
 * from the same manager binding.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.db.OauthTokenManager;
import com.melnofen.transact.android.v2.dataControl.db.OauthTokenWriter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope is recorded but not enforced here, because get() delegates to the module afresh each
 * time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidesOauthTokenWriterFactory
    implements Factory<OauthTokenWriter> {
  private final NetworkModule module;

  private final Provider<OauthTokenManager> managerProvider;

  public NetworkModule_ProvidesOauthTokenWriterFactory(
      NetworkModule module, Provider<OauthTokenManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public OauthTokenWriter get() {
    // The manager provider is queried on every call, and no manager or writer is kept by the
    // factory.
    return providesOauthTokenWriter(module, managerProvider.get());
  }

  public static NetworkModule_ProvidesOauthTokenWriterFactory create(
      NetworkModule module, Provider<OauthTokenManager> managerProvider) {
    return new NetworkModule_ProvidesOauthTokenWriterFactory(module, managerProvider);
  }

  public static OauthTokenWriter providesOauthTokenWriter(
      NetworkModule instance, OauthTokenManager manager) {
    // checkNotNullFromProvides throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.providesOauthTokenWriter(manager));
  }
}
