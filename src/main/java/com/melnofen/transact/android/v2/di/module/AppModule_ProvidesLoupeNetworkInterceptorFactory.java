/*
 * Produces the DebuggerNetworkInterceptor by passing a DebuggerNetwork to
 * AppModule.providesLoupeNetworkInterceptor. The network is held as a provider and resolved only
 * when get() runs. The interceptor is therefore built from whatever network that provider yields
 * at that moment.
 */
package com.melnofen.transact.android.v2.di.module;

import com.livefront.debugger.network.DebuggerNetwork;
import com.livefront.debugger.network.DebuggerNetworkInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesLoupeNetworkInterceptorFactory implements Factory<DebuggerNetworkInterceptor> {
  private final AppModule module;

  private final Provider<DebuggerNetwork> loupeNetworkProvider;

  public AppModule_ProvidesLoupeNetworkInterceptorFactory(AppModule module,
      Provider<DebuggerNetwork> loupeNetworkProvider) {
    this.module = module;
    this.loupeNetworkProvider = loupeNetworkProvider;
  }

  @Override
  public DebuggerNetworkInterceptor get() {
    // The network is fetched first; if its provider throws, the module method is never called.
    return providesLoupeNetworkInterceptor(module, loupeNetworkProvider.get());
  }

  public static AppModule_ProvidesLoupeNetworkInterceptorFactory create(AppModule module,
      Provider<DebuggerNetwork> loupeNetworkProvider) {
    return new AppModule_ProvidesLoupeNetworkInterceptorFactory(module, loupeNetworkProvider);
  }

  public static DebuggerNetworkInterceptor providesLoupeNetworkInterceptor(AppModule instance,
      DebuggerNetwork loupeNetwork) {
    // Rejects a null interceptor from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesLoupeNetworkInterceptor(loupeNetwork));
  }
}
