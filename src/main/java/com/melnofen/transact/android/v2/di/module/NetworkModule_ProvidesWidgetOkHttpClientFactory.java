/*
 * Builds the OkHttpClient bound under the widget client qualifier. It hands a token manager, a
 * base OkHttpClient and the Environment to NetworkModule.providesWidgetOkHttpClient. The scope
 * metadata is empty, so nothing is cached here: each get() reads all three providers and calls the
 * module again. A null result from the module surfaces as a NullPointerException from the static
 * method rather than reaching the caller.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.db.OauthTokenManager;
import com.melnofen.transact.android.v2.dataControl.network.environment.Environment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata({
  "com.melnofen.transact.android.v2.di.qualifier.WidgetOkHttpClient",
  "com.melnofen.transact.android.v2.di.qualifier.WidgetOauthTokenManager"
})
@DaggerGenerated
public final class NetworkModule_ProvidesWidgetOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OauthTokenManager> authTokenManagerProvider;

  // This provider carries no qualifier, unlike the client this factory returns, so it refers to a
  // separate OkHttpClient binding that the module builds on.
  private final Provider<OkHttpClient> clientProvider;

  // Passed as a dependency so the module method can make its client depend on the current
  // environment's settings.
  private final Provider<Environment> environmentProvider;

  public NetworkModule_ProvidesWidgetOkHttpClientFactory(NetworkModule module,
      Provider<OauthTokenManager> authTokenManagerProvider, Provider<OkHttpClient> clientProvider,
      Provider<Environment> environmentProvider) {
    this.module = module;
    this.authTokenManagerProvider = authTokenManagerProvider;
    this.clientProvider = clientProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are read in the order token manager, base client, environment, which matches the
    // module method's parameter order.
    return providesWidgetOkHttpClient(module, authTokenManagerProvider.get(), clientProvider.get(), environmentProvider.get());
  }

  public static NetworkModule_ProvidesWidgetOkHttpClientFactory create(NetworkModule module,
      Provider<OauthTokenManager> authTokenManagerProvider, Provider<OkHttpClient> clientProvider,
      Provider<Environment> environmentProvider) {
    return new NetworkModule_ProvidesWidgetOkHttpClientFactory(module, authTokenManagerProvider, clientProvider, environmentProvider);
  }

  // Lets a caller build the widget client directly from a module instance and the three values,
  // with the same null check that get() applies.
  public static OkHttpClient providesWidgetOkHttpClient(NetworkModule instance,
      OauthTokenManager authTokenManager, OkHttpClient client, Environment environment) {
    return Preconditions.checkNotNullFromProvides(instance.providesWidgetOkHttpClient(authTokenManager, client, environment));
  }
}
