/*
 * Supplies the OauthTokenWriter bound under the widget writer qualifier by passing a token manager
 * to NetworkModule.providesWidgetOauthTokenWriter. The token manager is fetched from its provider
 * on each get(). Both get() and the static method take the same path, which turns a null module
 * result into a NullPointerException. The factory keeps no instance between calls, so the
 * Singleton scope in its metadata has to be honoured by whatever wraps it.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.db.OauthTokenManager;
import com.melnofen.transact.android.v2.dataControl.db.OauthTokenWriter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
  "com.melnofen.transact.android.v2.di.qualifier.WidgetOauthTokenWriter",
  "com.melnofen.transact.android.v2.di.qualifier.WidgetOauthTokenManager"
})
@DaggerGenerated
public final class NetworkModule_ProvidesWidgetOauthTokenWriterFactory implements Factory<OauthTokenWriter> {
  private final NetworkModule module;

  // Nothing is requested from this provider until get() runs, so a token manager is resolved only
  // when a writer is actually needed.
  private final Provider<OauthTokenManager> tokenManagerProvider;

  public NetworkModule_ProvidesWidgetOauthTokenWriterFactory(NetworkModule module,
      Provider<OauthTokenManager> tokenManagerProvider) {
    this.module = module;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public OauthTokenWriter get() {
    // A new token manager lookup and a new module call happen on every invocation; repeated calls
    // yield one shared writer only if the module or the provider reuses one.
    return providesWidgetOauthTokenWriter(module, tokenManagerProvider.get());
  }

  public static NetworkModule_ProvidesWidgetOauthTokenWriterFactory create(NetworkModule module,
      Provider<OauthTokenManager> tokenManagerProvider) {
    return new NetworkModule_ProvidesWidgetOauthTokenWriterFactory(module, tokenManagerProvider);
  }

  // Public and static so a caller can obtain the writer from a module instance without building a
  // factory.
  public static OauthTokenWriter providesWidgetOauthTokenWriter(NetworkModule instance,
      OauthTokenManager tokenManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesWidgetOauthTokenWriter(tokenManager));
  }
}
