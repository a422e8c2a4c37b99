/*
 * Dagger factory that builds a BrandedStyler from two injected providers: the login portal info
 * and a Context bound under the ActivityContext qualifier. get() pulls a fresh value from each
 * provider and passes both to newInstance. The static create() wraps the providers, and
 * newInstance() serves callers that already hold the values. The ScopeMetadata annotation is
 * empty, so the factory itself caches nothing.
 */
package com.melnofen.transact.android.v2.ui.fragment.util;

import android.content.Context;

import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.melnofen.transact.android.v2.di.qualifier.ActivityContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrandedStyler_Factory implements Factory<BrandedStyler> {
  private final Provider<ILoginPortalInfo> portalInfoProvider;

  private final Provider<Context> activityContextProvider;

  public BrandedStyler_Factory(Provider<ILoginPortalInfo> portalInfoProvider,
      Provider<Context> activityContextProvider) {
    this.portalInfoProvider = portalInfoProvider;
    this.activityContextProvider = activityContextProvider;
  }

  @Override
  public BrandedStyler get() {
    // Providers are read in constructor-argument order, portal info first. Every call constructs a
    // new BrandedStyler, so sharing one instance is up to whoever holds this factory.
    return newInstance(portalInfoProvider.get(), activityContextProvider.get());
  }

  public static BrandedStyler_Factory create(Provider<ILoginPortalInfo> portalInfoProvider,
      Provider<Context> activityContextProvider) {
    return new BrandedStyler_Factory(portalInfoProvider, activityContextProvider);
  }

  public static BrandedStyler newInstance(ILoginPortalInfo portalInfo, Context activityContext) {
    return new BrandedStyler(portalInfo, activityContext);
  }
}
