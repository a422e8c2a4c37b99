package com.melnofen.transact.android.v2.util

import com.melnofen.transact.android.v2.dataControl.network.api.NonAuthSiteApi
import com.melnofen.transact.android.v2.dataControl.network.api.SiteApi
import com.melnofen.transact.android.v2.dataControl.network.api.SiteApiUS
import com.melnofen.transact.android.v2.dataControl.network.environment.EnvironmentOptions
import com.melnofen.transact.android.v2.di.qualifier.NonAuthSiteApiUS
import javax.inject.Inject

/**
 * Injectable helper to resolve the site API in use based on the currently set environment option.
 *
 * @property nonAuthSiteApi Non authentication protected site API.
 * @property nonAuthSiteApiUS US non authentication protected site API.
 * @property siteApi Authentication protected site API.
 * @property siteApiUS US authentication protected site API.
 */
class ApiHelper @Inject constructor(
  private val nonAuthSiteApi: NonAuthSiteApi,
  @NonAuthSiteApiUS private val nonAuthSiteApiUS: NonAuthSiteApi,
  private val siteApi: SiteApi,
  private val siteApiUS: SiteApiUS,
) {
  /**
   * Resolve [SiteApi] based on environment.
   *
   * @param environmentKey Key of the selected environment.
   * @return US [SiteApiUS] if [EnvironmentOptions.PRODUCTION] is set, [SiteApi] otherwise.
   */
  fun getSiteApi(environmentKey: String): SiteApi {
    // Only an exact match on the production key selects the US instance; any other key, including
    // an unknown one, falls through to the default site API.
    return when (environmentKey) {
      // The US instance is returned typed as SiteApi, so callers cannot tell which instance they
      // received.
      EnvironmentOptions.PRODUCTION.key -> siteApiUS
      else -> siteApi
    }
  }

  /**
   * Resolve [NonAuthSiteApi] based on environment.
   *
   * @param environmentKey Key of the selected environment.
   * @return US [NonAuthSiteApi] if [EnvironmentOptions.PRODUCTION] is set, [NonAuthSiteApi] otherwise.
   */
  fun getNonAuthSiteApi(environmentKey: String): NonAuthSiteApi {
    return when (environmentKey) {
      // Uses the same key rule as getSiteApi, so authenticated and unauthenticated calls resolve
      // the same way.
      EnvironmentOptions.PRODUCTION.key -> nonAuthSiteApiUS
      else -> nonAuthSiteApi
    }
  }
}
