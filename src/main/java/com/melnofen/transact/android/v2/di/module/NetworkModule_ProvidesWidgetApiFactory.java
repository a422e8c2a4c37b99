/*
 * Supplies WidgetApi by passing an OkHttpClient, an Environment and an XML Persister to
 * NetworkModule.providesWidgetApi. The WidgetOkHttpClient qualifier in the metadata marks
 * clientProvider, so it expects that client rather than the main or US one. The environment and
 * persister inputs are unqualified, and an unqualified Persister is what providesPersister
 * supplies.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.network.api.WidgetApi;
import com.melnofen.transact.android.v2.dataControl.network.environment.Environment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.simpleframework.xml.core.Persister;

/**
 * Unscoped, so each get() resolves all three inputs again and calls the module afresh.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata("com.melnofen.transact.android.v2.di.qualifier.WidgetOkHttpClient")
@ScopeMetadata
public final class NetworkModule_ProvidesWidgetApiFactory implements Factory<WidgetApi> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<Persister> persisterProvider;

  public NetworkModule_ProvidesWidgetApiFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Environment> environmentProvider,
      Provider<Persister> persisterProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.environmentProvider = environmentProvider;
    this.persisterProvider = persisterProvider;
  }

  @Override
  public WidgetApi get() {
    // The client is resolved first, then the environment, then the persister. An exception from an
    // earlier provider leaves the later ones unresolved and the module uncalled.
    return providesWidgetApi(module, clientProvider.get(), environmentProvider.get(), persisterProvider.get());
  }

  public static NetworkModule_ProvidesWidgetApiFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Environment> environmentProvider,
      Provider<Persister> persisterProvider) {
    return new NetworkModule_ProvidesWidgetApiFactory(module, clientProvider, environmentProvider, persisterProvider);
  }

  public static WidgetApi providesWidgetApi(NetworkModule instance, OkHttpClient client,
      Environment environment, Persister persister) {
    // A null WidgetApi from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesWidgetApi(client, environment, persister));
  }
}
