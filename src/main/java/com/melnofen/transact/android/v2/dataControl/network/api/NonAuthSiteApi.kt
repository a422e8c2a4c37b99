/*
 * Retrofit calls for choosing a site and signing in. They list institutions and their service
 * portals, read features and resources, and post credentials, timed passwords and refresh
 * requests. Each method with a @Url parameter takes its target address from the caller, and the
 * companion suffixes exist for building those addresses. Each call emits one parsed result or an
 * error through an RxJava Single.
 */
package com.melnofen.transact.android.v2.dataControl.network.api

import com.melnofen.transact.android.v2.model.network.InstitutionFeatureList
import com.melnofen.transact.android.v2.model.network.InstitutionList
import com.melnofen.transact.android.v2.model.network.PortalList
import com.melnofen.transact.android.v2.model.network.PortalResourcesResponse
import com.melnofen.transact.android.v2.model.network.RefreshUserBody
import com.melnofen.transact.android.v2.model.network.TimedPasswordCredentials
import com.melnofen.transact.android.v2.model.network.UserCredentials
import com.melnofen.transact.android.v2.model.network.UserXml

import io.reactivex.rxjava3.core.Single

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * Non authenticated institution api. All api calls in this interface do not need user to be logged in.
 */
interface NonAuthSiteApi {
  @GET("institutions")
  fun fetchSites(): Single<InstitutionList>

  @GET
  fun fetchInstitutionFeatures(@Url url: String): Single<InstitutionFeatureList>

  @POST
  fun authenticateUser(@Url url: String, @Body body: UserCredentials): Single<UserXml>

  /**
   * Unlike authenticateUser, this returns the raw ResponseBody and leaves reading it to the
   * caller.
   */
  @POST
  fun authenticateUserMFA(@Url url: String, @Body body: TimedPasswordCredentials): Single<ResponseBody>

  /**
   * Emits the same UserXml type as authenticateUser, so both results can be handled alike.
   */
  @POST
  fun refreshUser(@Url url: String, @Body body: RefreshUserBody): Single<UserXml>

  @GET("institution/{institutionId}/serviceportals")
  fun fetchPortals(@Path("institutionId") institutionId: String): Single<PortalList>

  /**
   * A null portalId makes Retrofit throw IllegalArgumentException when the request is built; the
   * response type is the same PortalList as fetchPortals.
   */
  @GET("ServicePortalInformation/{servicePortalId}")
  fun fetchPortalInformation(@Path("servicePortalId") portalId: String?): Single<PortalList>

  @GET
  fun fetchResources(@Url url: String): Single<PortalResourcesResponse>

  companion object {
    const val ENDPOINT_RESOURCES_SUFFIX = "mobile/android/resources"
    const val ENDPOINT_AUTHENTICATE_SUFFIX = "authenticateuser"
    const val ENDPOINT_AUTHENTICATE_TIMEPASSWORD_SUFFIX = "authenticatetimedpassword"
    const val ENDPOINT_REFRESH_SUFFIX = "refreshuser"
    const val ENDPOINT_FEATURES_SUFFIX = "features"
  }
}
