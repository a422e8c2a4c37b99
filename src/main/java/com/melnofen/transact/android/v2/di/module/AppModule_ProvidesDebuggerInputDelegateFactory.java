/*
 * Implements Dagger's Factory for DebuggerInputDelegate: get() obtains a DebuggerCore from
 * coreProvider and hands it to AppModule.providesDebuggerInputDelegate. Its Singleton scope
 * metadata marks the binding for one delegate per component, while this class repeats the module
 * call on each get().
 */
package com.melnofen.transact.android.v2.di.module;

import com.livefront.debugger.core.DebuggerCore;
import com.livefront.debugger.core.DebuggerInputDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidesDebuggerInputDelegateFactory implements Factory<DebuggerInputDelegate> {
  private final AppModule module;

  private final Provider<DebuggerCore> coreProvider;

  public AppModule_ProvidesDebuggerInputDelegateFactory(AppModule module,
      Provider<DebuggerCore> coreProvider) {
    this.module = module;
    this.coreProvider = coreProvider;
  }

  @Override
  public DebuggerInputDelegate get() {
    // The core is resolved before the module method runs, so a failure while building DebuggerCore
    // surfaces from this get() call.
    return providesDebuggerInputDelegate(module, coreProvider.get());
  }

  public static AppModule_ProvidesDebuggerInputDelegateFactory create(AppModule module,
      Provider<DebuggerCore> coreProvider) {
    return new AppModule_ProvidesDebuggerInputDelegateFactory(module, coreProvider);
  }

  public static DebuggerInputDelegate providesDebuggerInputDelegate(AppModule instance,
      DebuggerCore core) {
    // A null delegate throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesDebuggerInputDelegate(core));
  }
}
