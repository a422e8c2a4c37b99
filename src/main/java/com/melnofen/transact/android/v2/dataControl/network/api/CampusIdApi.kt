/*
 * Retrofit endpoint that posts a device-enrollment request and emits the parsed enrollment
 * response once through an RxJava Single.
 */
package com.melnofen.transact.android.v2.dataControl.network.api

import com.melnofen.transact.android.v2.model.network.EnrollDeviceRequestJson
import com.melnofen.transact.android.v2.model.network.EnrollDeviceResponseJson
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface CampusIdApi {
    /**
     * The path has no leading slash, so it resolves against the Retrofit base URL's path.
     */
    @POST("institution/mobileCredentials/android/enrollDevice")
    fun enrollDevice(@Body enrollRequest: EnrollDeviceRequestJson): Single<EnrollDeviceResponseJson>
}
