/*
 * Supplies the OauthTokenManager bound under the WidgetOauthTokenManager qualifier from
 * NetworkModule.providesWidgetOauthTokenProvider, with no inputs. The qualifier keeps it apart
 * from the unqualified OauthTokenManager that the two OkHttpClient factories take.
 */
package com.melnofen.transact.android.v2.di.module;

import com.melnofen.transact.android.v2.dataControl.db.OauthTokenManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope appears only as metadata, and get() calls the module each time. Keeping one
 * widget token manager depends on the wrapper around this factory.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata("com.melnofen.transact.android.v2.di.qualifier.WidgetOauthTokenManager")
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvidesWidgetOauthTokenProviderFactory implements Factory<OauthTokenManager> {
  private final NetworkModule module;

  public NetworkModule_ProvidesWidgetOauthTokenProviderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OauthTokenManager get() {
    return providesWidgetOauthTokenProvider(module);
  }

  public static NetworkModule_ProvidesWidgetOauthTokenProviderFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesWidgetOauthTokenProviderFactory(module);
  }

  public static OauthTokenManager providesWidgetOauthTokenProvider(NetworkModule instance) {
    // A null manager from the module throws a NullPointerException here rather than reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesWidgetOauthTokenProvider());
  }
}
