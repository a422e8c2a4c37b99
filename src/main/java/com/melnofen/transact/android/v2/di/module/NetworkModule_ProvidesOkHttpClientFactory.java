/*
 * Supplies the main OkHttpClient to the dependency graph. It pulls five inputs from their
 * providers: an authentication interceptor, a user-agent interceptor, a Play Services version
 * header interceptor, a debugger network interceptor and an OauthTokenManager. It passes them to
 * NetworkModule.providesOkHttpClient, which decides how the client is assembled. The constructor
 * and create only store the module and the providers, so nothing is resolved until get() runs. The
 * static providesOkHttpClient lets code that already holds the inputs build the client directly,
 * with the same null check.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.db.OauthTokenManager;
import com.melnofen.transact.android.v2.dataControl.network.AuthenticationInterceptor;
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
 * The Singleton scope metadata marks this binding as scoped, but get() still calls the module on
 * every call. Any reuse of a single client therefore has to come from whatever wraps this factory,
 * not from this class.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<AuthenticationInterceptor> authInterceptorProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<PlayServicesVersionHeaderInterceptor> playServicesVersionHeaderInterceptorProvider;

  private final Provider<DebuggerNetworkInterceptor> loupeNetworkInterceptorProvider;

  private final Provider<OauthTokenManager> managerProvider;

  // Providers are stored, not invoked, so building the factory is cheap and does not force any
  // interceptor or the token manager to exist yet.
  public NetworkModule_ProvidesOkHttpClientFactory(
      NetworkModule module, Provider<AuthenticationInterceptor> authInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<PlayServicesVersionHeaderInterceptor> playServicesVersionHeaderInterceptorProvider,
      Provider<DebuggerNetworkInterceptor> loupeNetworkInterceptorProvider,
      Provider<OauthTokenManager> managerProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.playServicesVersionHeaderInterceptorProvider = playServicesVersionHeaderInterceptorProvider;
    this.loupeNetworkInterceptorProvider = loupeNetworkInterceptorProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the authentication interceptor is resolved first
    // and the token manager last, all before the module runs. If one provider throws, the later
    // ones are never asked and no client is built.
    return providesOkHttpClient(module, authInterceptorProvider.get(), userAgentInterceptorProvider.get(), playServicesVersionHeaderInterceptorProvider.get(), loupeNetworkInterceptorProvider.get(), managerProvider.get());
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(NetworkModule module,
      Provider<AuthenticationInterceptor> authInterceptorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<PlayServicesVersionHeaderInterceptor> playServicesVersionHeaderInterceptorProvider,
      Provider<DebuggerNetworkInterceptor> loupeNetworkInterceptorProvider,
      Provider<OauthTokenManager> managerProvider) {
    return new NetworkModule_ProvidesOkHttpClientFactory(module, authInterceptorProvider, userAgentInterceptorProvider, playServicesVersionHeaderInterceptorProvider, loupeNetworkInterceptorProvider, managerProvider);
  }

  public static OkHttpClient providesOkHttpClient(NetworkModule instance,
      AuthenticationInterceptor authInterceptor, UserAgentInterceptor userAgentInterceptor,
      PlayServicesVersionHeaderInterceptor playServicesVersionHeaderInterceptor,
      DebuggerNetworkInterceptor loupeNetworkInterceptor, OauthTokenManager manager) {
    // If the module method returns null, this throws a NullPointerException here instead of
    // letting null reach an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient(authInterceptor, userAgentInterceptor, playServicesVersionHeaderInterceptor, loupeNetworkInterceptor, manager));
  }
}
