/*
 * Builds the JSON-qualified Retrofit that the JSON API factories above depend on. It hands an
 * OkHttpClient, the Environment and a converter factory to
 * SignedInModule.providesPortalJsonRetrofit. Each get() reads all three providers and calls the
 * module again, because no scope is recorded. The static method turns a null module result into a
 * NullPointerException before it reaches any dependent API factory.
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

import retrofit2.Converter;
import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("com.melnofen.transact.android.v2.di.qualifier.JsonRetrofit")
@DaggerGenerated
public final class SignedInModule_ProvidesPortalJsonRetrofitFactory implements Factory<Retrofit> {
  private final SignedInModule module;

  /**
   * Carries no qualifier, so it refers to the plain OkHttpClient binding rather than the
   * widget-qualified client.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Environment> environmentProvider;

  /**
   * Also unqualified. Whichever Converter.Factory that binding resolves to is handed to the
   * module, which is where the Retrofit gets its body conversion.
   */
  private final Provider<Converter.Factory> jsonConverterProvider;

  public SignedInModule_ProvidesPortalJsonRetrofitFactory(SignedInModule module,
      Provider<OkHttpClient> clientProvider, Provider<Environment> environmentProvider,
      Provider<Converter.Factory> jsonConverterProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.environmentProvider = environmentProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are read in the order client, environment, converter, matching the module method's
    // parameter order. Each one is resolved only when a Retrofit is requested.
    return providesPortalJsonRetrofit(module, clientProvider.get(), environmentProvider.get(), jsonConverterProvider.get());
  }

  public static SignedInModule_ProvidesPortalJsonRetrofitFactory create(SignedInModule module,
      Provider<OkHttpClient> clientProvider, Provider<Environment> environmentProvider,
      Provider<Converter.Factory> jsonConverterProvider) {
    return new SignedInModule_ProvidesPortalJsonRetrofitFactory(module, clientProvider, environmentProvider, jsonConverterProvider);
  }

  /**
   * Lets a caller build this Retrofit directly from a module and the three values, with the same
   * null check that get() applies.
   */
  public static Retrofit providesPortalJsonRetrofit(SignedInModule instance, OkHttpClient client,
      Environment environment, Converter.Factory jsonConverter) {
    return Preconditions.checkNotNullFromProvides(instance.providesPortalJsonRetrofit(client, environment, jsonConverter));
  }
}
