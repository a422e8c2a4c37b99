/*
 * Supplies the DebuggerNetwork instance by forwarding to AppModule.providesLoupeNetwork. The class
 * stores only the module, and each get() calls the module method again.
 */
package com.melnofen.transact.android.v2.di.module;

import com.livefront.debugger.network.DebuggerNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidesLoupeNetworkFactory implements Factory<DebuggerNetwork> {
  private final AppModule module;

  public AppModule_ProvidesLoupeNetworkFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DebuggerNetwork get() {
    return providesLoupeNetwork(module);
  }

  public static AppModule_ProvidesLoupeNetworkFactory create(AppModule module) {
    return new AppModule_ProvidesLoupeNetworkFactory(module);
  }

  public static DebuggerNetwork providesLoupeNetwork(AppModule instance) {
    // A null from the module becomes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesLoupeNetwork());
  }
}
