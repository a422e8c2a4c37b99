/*
 * Declares one Retrofit POST call that takes its whole target URL from the caller instead of a
 * fixed path.
 */
package com.melnofen.transact.android.v2.dataControl.network.api;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.model.network.DeleteMobileCredentialResponse;
import com.melnofen.transact.android.v2.model.network.MobileCredentialRequestBody;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface SignedOutMobileCredentialApi {
    /**
     * Format string with one %s, so String.format(ENDPOINT_DELETE_SUFFIX, "42") gives
     * "institution/mobileCredentials/42/retirements".
     */
    String ENDPOINT_DELETE_SUFFIX = "institution/mobileCredentials/%s/retirements";

    @POST
    Single<DeleteMobileCredentialResponse> deleteCredential(@Url @NonNull String url, @Body MobileCredentialRequestBody requestBody);
}
