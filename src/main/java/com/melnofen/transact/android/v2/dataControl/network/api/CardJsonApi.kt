/*
 * Retrofit endpoints that post a start request and a completion request for a mobile card deposit.
 * Each emits one parsed response, or an error, through an RxJava Single.
 */
package com.melnofen.transact.android.v2.dataControl.network.api

import com.melnofen.transact.android.v2.model.network.FinishDepositRequestBody
import com.melnofen.transact.android.v2.model.network.FinishDepositResponseBody
import com.melnofen.transact.android.v2.model.network.StartNewPaymentDepositBody
import com.melnofen.transact.android.v2.model.network.StartNewPaymentResponseBody
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface CardJsonApi {
    @POST("json/mobilecarddeposit")
    fun startNewPaymentDeposit(@Body body: StartNewPaymentDepositBody): Single<StartNewPaymentResponseBody>

    /**
     * A non-2xx status arrives as an HttpException error rather than as a response body.
     */
    @POST("json/mobilecarddepositcomplete")
    fun finishNewPaymentDeposit(@Body body: FinishDepositRequestBody): Single<FinishDepositResponseBody>
}
