/*
 * Dagger factory for OauthTokenManager. create returns one shared factory held by InstanceHolder,
 * which is loaded on first use. get builds a new manager on every call, so the factory itself
 * caches no manager.
 */
package com.melnofen.transact.android.v2.dataControl.db;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class OauthTokenManager_Factory implements Factory<OauthTokenManager> {
  @Override
  public OauthTokenManager get() {
    return newInstance();
  }

  public static OauthTokenManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OauthTokenManager newInstance() {
    return new OauthTokenManager();
  }

  public static final class InstanceHolder {
    private static final OauthTokenManager_Factory INSTANCE = new OauthTokenManager_Factory();

    private InstanceHolder() {
    }
  }
}
