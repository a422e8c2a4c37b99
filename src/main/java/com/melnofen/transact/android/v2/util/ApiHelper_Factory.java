/*
 * Dagger factory that builds ApiHelper from four API providers. The two non-authenticated sources
 * share the type NonAuthSiteApi, so they are told apart only by their position and by the
 * qualifier recorded in the annotation. Each get asks every provider for a value and passes the
 * four values on in constructor order.
 */
package com.melnofen.transact.android.v2.util;

import com.melnofen.transact.android.v2.dataControl.network.api.NonAuthSiteApi;
import com.melnofen.transact.android.v2.dataControl.network.api.SiteApi;
import com.melnofen.transact.android.v2.dataControl.network.api.SiteApiUS;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.melnofen.transact.android.v2.di.qualifier.NonAuthSiteApiUS")
@DaggerGenerated
public final class ApiHelper_Factory implements Factory<ApiHelper> {
  private final Provider<NonAuthSiteApi> nonAuthSiteApiProvider;

  /**
   * Same type as the field above; swapping the two would still compile but would hand ApiHelper
   * the wrong endpoint client.
   */
  private final Provider<NonAuthSiteApi> nonAuthSiteApiUSProvider;

  private final Provider<SiteApi> siteApiProvider;

  private final Provider<SiteApiUS> siteApiUSProvider;

  public ApiHelper_Factory(
      Provider<NonAuthSiteApi> nonAuthSiteApiProvider,
      Provider<NonAuthSiteApi> nonAuthSiteApiUSProvider,
      Provider<SiteApi> siteApiProvider,
      Provider<SiteApiUS> siteApiUSProvider) {
    this.nonAuthSiteApiProvider = nonAuthSiteApiProvider;
    this.nonAuthSiteApiUSProvider = nonAuthSiteApiUSProvider;
    this.siteApiProvider = siteApiProvider;
    this.siteApiUSProvider = siteApiUSProvider;
  }

  @Override
  public ApiHelper get() {
    // The argument order must match ApiHelper's constructor: first the plain non-auth API, then
    // the US non-auth API, then the site API, then the US site API.
    return newInstance(nonAuthSiteApiProvider.get(), nonAuthSiteApiUSProvider.get(), siteApiProvider.get(), siteApiUSProvider.get());
  }

  public static ApiHelper_Factory create(
      Provider<NonAuthSiteApi> nonAuthSiteApiProvider,
      Provider<NonAuthSiteApi> nonAuthSiteApiUSProvider,
      Provider<SiteApi> siteApiProvider,
      Provider<SiteApiUS> siteApiUSProvider) {
    return new ApiHelper_Factory(nonAuthSiteApiProvider, nonAuthSiteApiUSProvider, siteApiProvider, siteApiUSProvider);
  }

  public static ApiHelper newInstance(NonAuthSiteApi nonAuthSiteApi,
      NonAuthSiteApi nonAuthSiteApiUS, SiteApi siteApi, SiteApiUS siteApiUS) {
    return new ApiHelper(nonAuthSiteApi, nonAuthSiteApiUS, siteApi, siteApiUS);
  }
}
