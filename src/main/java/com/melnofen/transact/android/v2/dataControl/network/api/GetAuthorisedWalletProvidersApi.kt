/*
 * Retrofit interface that posts a wallet-providers request body and emits the parsed response
 * once, or an error, through an RxJava Single.
 */
package com.melnofen.transact.android.v2.dataControl.network.api

import io.reactivex.rxjava3.core.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface GetAuthorisedWalletProvidersApi {
  @POST("institution/mobileCredentials/android/allowedwallets")
  fun getWalletProviders(@Body requestBody: WalletProvidersRequestJson): Single<WalletProvidersResponseJson>
}
