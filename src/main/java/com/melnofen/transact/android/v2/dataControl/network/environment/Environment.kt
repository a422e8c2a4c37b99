package com.melnofen.transact.android.v2.dataControl.network.environment

import android.content.Context
import com.melnofen.transact.android.v2.dataControl.manager.IDXBaseManager
import com.melnofen.transact.android.v2.dataControl.manager.SharedPreferencesManager
import com.melnofen.transact.android.v2.idx.network.Environment as IdxEnvironment
import com.melnofen.transact.android.v2.idx.utils.APIResources
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo
import com.melnofen.transact.android.v2.model.roomCompatible.IPortal
import okhttp3.Request

/**
 * The backend one [EnvironmentOptions] points at. Non-portal calls go to the environment's base URL,
 * or to the base a run sets through [IDXBaseManager.idxBase]; portal calls go to the portal's own
 * URL as the server sent it.
 */
class Environment(private val context: Context, private val environmentOption: EnvironmentOptions) {

    val environmentKey: String
        get() = environmentOption.key

    val consumerKey: String
        get() = environmentOption.consumerKey

    val consumerSecret: String
        get() = environmentOption.consumerSecret

    fun getEnvironment(): EnvironmentOptions = environmentOption

    /**
     * Ends with "/". The run's base, when one is set, replaces the environment's host.
     */
    fun getFullBaseUrl(): String = getRunBaseUrl(context) ?: environmentOption.baseUrl

    /**
     * The portal's URL, ending with "/" so endpoint paths can be appended.
     */
    fun getBaseUrlForPortal(portal: IPortal): String = withTrailingSlash(portal.url)

    fun getBaseUrlForPortalInfo(portalInfo: ILoginPortalInfo): String = getBaseUrlForPortal(portalInfo.portal)

    /**
     * Clients are built once, possibly before a run stores its base, so each request built on a
     * default host is moved to the run's base when one is set. Other URLs (portals) are unchanged.
     */
    fun rebase(request: Request): Request {
        val runBase = getRunBaseUrl(context) ?: return request
        val url = request.url.toString()
        val defaultBase = defaultBaseUrls().firstOrNull { url.startsWith(it) } ?: return request
        return request.newBuilder().url(runBase + url.removePrefix(defaultBase)).build()
    }

    companion object {
        /**
         * The environment the debugger starts with.
         */
        @JvmStatic
        fun getProductionEndpoint(context: Context): EnvironmentOptions = EnvironmentOptions.PRODUCTION

        /**
         * The base a run sets ([IDXBaseManager.idxBase], stored in the eAccountsSharedPrefs file
         * under "idxBase"), ending with "/", or null when none is set.
         */
        @JvmStatic
        fun getRunBaseUrl(context: Context): String? =
            context.getSharedPreferences(SharedPreferencesManager.PREFS_NAME, Context.MODE_PRIVATE)
                .getString(SharedPreferencesManager.SharedPrefsKeys.IDX_BASE.key, IDXBaseManager.IDX_BASE_DEFAULT)
                ?.takeIf { it.isNotEmpty() }
                ?.let { withTrailingSlash(it) }

        private fun defaultBaseUrls(): List<String> =
            EnvironmentOptions.values().map { it.baseUrl } +
                IdxEnvironment.entries.map {
                    withTrailingSlash(it.getBaseURLForAPIResource(APIResources.APIResource.CONSUMER_WEB))
                }

        private fun withTrailingSlash(url: String): String = if (url.endsWith("/")) url else "$url/"
    }
}
