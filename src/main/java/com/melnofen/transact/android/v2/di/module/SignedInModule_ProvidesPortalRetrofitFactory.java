/*
 * Builds the Retrofit instance bound under the PortalRetrofit qualifier. Each get() call resolves
 * an OkHttpClient, an Environment and a Persister from its providers and hands them to
 * SignedInModule.providesPortalRetrofit. The static providesPortalRetrofit method holds the actual
 * call, so other code can use it without creating a factory. Nothing is cached in this class, so
 * every get() asks the module again with freshly resolved dependencies.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.network.environment.Environment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.simpleframework.xml.core.Persister;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("com.melnofen.transact.android.v2.di.qualifier.PortalRetrofit")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignedInModule_ProvidesPortalRetrofitFactory implements Factory<Retrofit> {
  // Module instance whose providesPortalRetrofit method does the real construction.
  private final SignedInModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<Persister> persisterProvider;

  public SignedInModule_ProvidesPortalRetrofitFactory(SignedInModule module,
      Provider<OkHttpClient> clientProvider, Provider<Environment> environmentProvider,
      Provider<Persister> persisterProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.environmentProvider = environmentProvider;
    this.persisterProvider = persisterProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are resolved in argument order: client, then environment, then persister.
    return providesPortalRetrofit(module, clientProvider.get(), environmentProvider.get(), persisterProvider.get());
  }

  public static SignedInModule_ProvidesPortalRetrofitFactory create(SignedInModule module,
      Provider<OkHttpClient> clientProvider, Provider<Environment> environmentProvider,
      Provider<Persister> persisterProvider) {
    return new SignedInModule_ProvidesPortalRetrofitFactory(module, clientProvider, environmentProvider, persisterProvider);
  }

  public static Retrofit providesPortalRetrofit(SignedInModule instance, OkHttpClient client,
      Environment environment, Persister persister) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.providesPortalRetrofit(client, environment, persister));
  }
}
