/*
 * Supplies the non-user OkHttpClient as a Singleton-scoped binding. get() resolves a
 * NonUserAuthenticationInterceptor and an existing OkHttpClient from their providers, in that
 * order, and passes both to the module's providesNonUserOkHttpClient. The result is checked for
 * null before it is returned.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.network.interceptor.NonUserAuthenticationInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The Singleton scope is only recorded here, since get() calls the module every time. Any
 * single-instance guarantee must therefore come from how the component holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.melnofen.transact.android.v2.di.qualifier.NonUserOkHttpClient")
@DaggerGenerated
public final class NetworkModule_ProvidesNonUserOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<NonUserAuthenticationInterceptor> authInterceptorProvider;

  /**
   * Despite sharing the OkHttpClient type with the value produced, this input is a separate
   * binding that the module receives alongside the interceptor.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidesNonUserOkHttpClientFactory(
      NetworkModule module,
      Provider<NonUserAuthenticationInterceptor> authInterceptorProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is resolved before the base client, so if either provider has side effects
    // they run in that order.
    return providesNonUserOkHttpClient(module, authInterceptorProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidesNonUserOkHttpClientFactory create(
      NetworkModule module,
      Provider<NonUserAuthenticationInterceptor> authInterceptorProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidesNonUserOkHttpClientFactory(
        module, authInterceptorProvider, okHttpClientProvider);
  }

  public static OkHttpClient providesNonUserOkHttpClient(
      NetworkModule instance, NonUserAuthenticationInterceptor authInterceptor, OkHttpClient okHttpClient) {
    // A null return from the module throws a NullPointerException here instead of reaching callers
    // of get().
    return Preconditions.checkNotNullFromProvides(
        instance.providesNonUserOkHttpClient(authInterceptor, okHttpClient));
  }
}
