/*
 * Retrofit endpoints for reading and replacing the low-balance account list, each as an RxJava
 * Single. Both share one path and body type, so a fetched list can be edited and posted back.
 */
package com.melnofen.transact.android.v2.dataControl.network.api

import com.melnofen.transact.android.v2.model.network.LowBalanceAccountInformativeResponse
import com.melnofen.transact.android.v2.model.network.LowBalanceListJson
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AccountsJsonApi {

    @GET("json/lowbalanceaccounts")
    fun getLowBalanceAccounts(): Single<LowBalanceListJson>

    @POST("json/lowbalanceaccounts")
    fun updateLowBalanceAccounts(@Body lowBalanceResponse: LowBalanceListJson): Single<LowBalanceAccountInformativeResponse>
}
