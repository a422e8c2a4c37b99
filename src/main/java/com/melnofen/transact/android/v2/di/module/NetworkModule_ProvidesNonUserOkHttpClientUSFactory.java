/*
 * Supplies the US non-user OkHttpClient. get() takes the US interceptor and a US base client from
 * their providers and hands them to providesNonUserOkHttpClientUS, which calls the module and
 * throws on a null result. The scope is recorded as Singleton, but the factory itself holds no
 * instance between calls.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.network.interceptor.NonUserAuthenticationInterceptorUS;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The output and one input share the OkHttpClient type, so distinct qualifiers like these two are
 * needed to keep the binding from resolving to itself.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.melnofen.transact.android.v2.di.qualifier.NonUserOkHttpClientUS",
    "com.melnofen.transact.android.v2.di.qualifier.OkHttpClientUS"
})
@DaggerGenerated
public final class NetworkModule_ProvidesNonUserOkHttpClientUSFactory
    implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<NonUserAuthenticationInterceptorUS> nonUserAuthenticationInterceptorUSProvider;

  // Holds the US base client, distinct from the client this factory produces even though both are
  // OkHttpClient.
  private final Provider<OkHttpClient> okHttpClientUSProvider;

  public NetworkModule_ProvidesNonUserOkHttpClientUSFactory(
      NetworkModule module,
      Provider<NonUserAuthenticationInterceptorUS> nonUserAuthenticationInterceptorUSProvider,
      Provider<OkHttpClient> okHttpClientUSProvider) {
    this.module = module;
    this.nonUserAuthenticationInterceptorUSProvider = nonUserAuthenticationInterceptorUSProvider;
    this.okHttpClientUSProvider = okHttpClientUSProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is fetched first and the base client second. Both providers are queried on
    // each call, so nothing from an earlier call is reused here.
    return providesNonUserOkHttpClientUS(module, nonUserAuthenticationInterceptorUSProvider.get(), okHttpClientUSProvider.get());
  }

  public static NetworkModule_ProvidesNonUserOkHttpClientUSFactory create(
      NetworkModule module,
      Provider<NonUserAuthenticationInterceptorUS> nonUserAuthenticationInterceptorUSProvider,
      Provider<OkHttpClient> okHttpClientUSProvider) {
    return new NetworkModule_ProvidesNonUserOkHttpClientUSFactory(
        module, nonUserAuthenticationInterceptorUSProvider, okHttpClientUSProvider);
  }

  public static OkHttpClient providesNonUserOkHttpClientUS(
      NetworkModule instance, NonUserAuthenticationInterceptorUS nonUserAuthenticationInterceptorUS, OkHttpClient okHttpClientUS) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(
        instance.providesNonUserOkHttpClientUS(nonUserAuthenticationInterceptorUS, okHttpClientUS));
  }
}
