/*
 * Implements Dagger's Factory for DebuggerEnvironment<EnvironmentOptions>, built by
 * AppModule.providesEnvironmentSwitcherProvider from a Context, a BBDao and a
 * SharedPreferencesManager. Each get() resolves the three dependencies from their providers, then
 * calls the static helper. The helper invokes the module method and rejects a null result.
 * Singleton scope is recorded as metadata only; this class does no caching.
 */
package com.melnofen.transact.android.v2.di.module;

import android.content.Context;

import com.melnofen.transact.android.v2.dataControl.db.BBDao;
import com.melnofen.transact.android.v2.dataControl.manager.SharedPreferencesManager;
import com.melnofen.transact.android.v2.dataControl.network.environment.EnvironmentOptions;
import com.livefront.debugger.environment.DebuggerEnvironment;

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
public final class AppModule_ProvidesEnvironmentSwitcherProviderFactory implements Factory<DebuggerEnvironment<EnvironmentOptions>> {
  private final AppModule module;

  // This is the unqualified Context key, so it is filled by AppModule's context binding rather
  // than the @ActivityContext one from ActivityModule.
  private final Provider<Context> contextProvider;

  private final Provider<BBDao> dbProvider;

  private final Provider<SharedPreferencesManager> preferencesManagerProvider;

  public AppModule_ProvidesEnvironmentSwitcherProviderFactory(AppModule module,
      Provider<Context> contextProvider, Provider<BBDao> dbProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dbProvider = dbProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public DebuggerEnvironment<EnvironmentOptions> get() {
    // Java evaluates arguments left to right, so the Context provider runs first, then BBDao, then
    // preferences; an exception in one skips the later ones.
    return providesEnvironmentSwitcherProvider(module, contextProvider.get(), dbProvider.get(), preferencesManagerProvider.get());
  }

  public static AppModule_ProvidesEnvironmentSwitcherProviderFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<BBDao> dbProvider,
      Provider<SharedPreferencesManager> preferencesManagerProvider) {
    return new AppModule_ProvidesEnvironmentSwitcherProviderFactory(module, contextProvider, dbProvider, preferencesManagerProvider);
  }

  public static DebuggerEnvironment<EnvironmentOptions> providesEnvironmentSwitcherProvider(
      AppModule instance, Context context, BBDao db,
      SharedPreferencesManager preferencesManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesEnvironmentSwitcherProvider(context, db, preferencesManager));
  }
}
