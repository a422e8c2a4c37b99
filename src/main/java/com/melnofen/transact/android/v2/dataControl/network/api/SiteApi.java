/*
 * Declares Retrofit calls for checking authorization and looking up the minimum supported version,
 * plus URL templates for building their addresses.
 */
package com.melnofen.transact.android.v2.dataControl.network.api;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.model.network.VerifyAuthorizationResponse;
import com.melnofen.transact.android.v2.model.network.VersionInfoResponse;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface SiteApi {
    /**
     * Each %s template takes one value placed before the suffix, so formatting with "x" gives
     * "x/SAML2AuthenticationRequest".
     */
    String ENDPOINT_SAML_SUFFIX = "%s/SAML2AuthenticationRequest";
    String ENDPOINT_MFA_SAML_SUFFIX = "%s/Saml2MfaRequest";
    String ENDPOINT_VERIFY_SUFFIX = "institution/mobileCredentials/verifyauthorization/platform/android";

    @GET
    Single<VerifyAuthorizationResponse> verifyAuthorization(@Url @NonNull String url);

    @GET("institution/minimumsupportedversion/{versionString}")
    Single<VersionInfoResponse> getVersionInfo(@Path("versionString") String versionString);

}
