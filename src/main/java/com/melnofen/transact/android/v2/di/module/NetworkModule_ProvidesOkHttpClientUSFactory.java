/*
 * Supplies a second OkHttpClient, bound under the OkHttpClientUS qualifier so it does not clash
 * with the unqualified client of the same Java type. It resolves an AuthenticationInterceptorUS
 * plus the same user-agent, Play Services version header and debugger interceptor types and an
 * OauthTokenManager. It then hands them to NetworkModule.providesOkHttpClientUS. Compared with the
 * unqualified client factory, only the authentication interceptor's type differs among the inputs.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.db.OauthTokenManager;
import com.melnofen.transact.android.v2.dataControl.network.AuthenticationInterceptorUS;
import com.melnofen.transact.android.v2.dataControl.network.interceptor.PlayServicesVersionHeaderInterceptor;
import com.melnofen.transact.android.v2.dataControl.network.interceptor.UserAgentInterceptor;
import com.livefront.debugger.network.DebuggerNetworkInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Singleton scope is recorded only as metadata, and get() calls the module again each time.
 * Holding a single US client depends on the wrapper around this factory.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata("com.melnofen.transact.android.v2.di.qualifier.OkHttpClientUS")
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvidesOkHttpClientUSFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<AuthenticationInterceptorUS> authInterceptorUSProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<PlayServicesVersionHeaderInterceptor> playServicesVersionHeaderInterceptorProvider;

  private final Provider<DebuggerNetworkInterceptor> loupeNetworkInterceptorProvider;

  private final Provider<OauthTokenManager> managerProvider;

  // Only stores the providers. No interceptor or token manager is created at construction, so the
  // factory can exist before those bindings are ready.
  public NetworkModule_ProvidesOkHttpClientUSFactory(NetworkModule module,
      Provider<AuthenticationInterceptorUS> authInterceptorUSProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<PlayServicesVersionHeaderInterceptor> playServicesVersionHeaderInterceptorProvider,
      Provider<DebuggerNetworkInterceptor> loupeNetworkInterceptorProvider,
      Provider<OauthTokenManager> managerProvider) {
    this.module = module;
    this.authInterceptorUSProvider = authInterceptorUSProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.playServicesVersionHeaderInterceptorProvider = playServicesVersionHeaderInterceptorProvider;
    this.loupeNetworkInterceptorProvider = loupeNetworkInterceptorProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments resolve left to right: the US authentication interceptor first, then user agent,
    // Play Services header, debugger interceptor and token manager. An exception from any provider
    // stops the rest, and the module is never called.
    return providesOkHttpClientUS(module, authInterceptorUSProvider.get(), userAgentInterceptorProvider.get(), playServicesVersionHeaderInterceptorProvider.get(), loupeNetworkInterceptorProvider.get(), managerProvider.get());
  }

  public static NetworkModule_ProvidesOkHttpClientUSFactory create(
      NetworkModule module, Provider<AuthenticationInterceptorUS> authInterceptorUSProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<PlayServicesVersionHeaderInterceptor> playServicesVersionHeaderInterceptorProvider,
      Provider<DebuggerNetworkInterceptor> loupeNetworkInterceptorProvider,
      Provider<OauthTokenManager> managerProvider) {
    return new NetworkModule_ProvidesOkHttpClientUSFactory(module, authInterceptorUSProvider, userAgentInterceptorProvider, playServicesVersionHeaderInterceptorProvider, loupeNetworkInterceptorProvider, managerProvider);
  }

  public static OkHttpClient providesOkHttpClientUS(NetworkModule instance,
      AuthenticationInterceptorUS authInterceptorUS,
      UserAgentInterceptor userAgentInterceptor,
      PlayServicesVersionHeaderInterceptor playServicesVersionHeaderInterceptor,
      DebuggerNetworkInterceptor loupeNetworkInterceptor, OauthTokenManager manager) {
    // A null result from the module is rejected here with a NullPointerException, so code
    // injecting the qualified client never receives null.
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClientUS(authInterceptorUS, userAgentInterceptor, playServicesVersionHeaderInterceptor, loupeNetworkInterceptor, manager));
  }
}
