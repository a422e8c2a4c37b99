/*
 * Retrofit endpoints for listing cards and saved payment methods, deleting a saved method,
 * updating a card, submitting a deposit and starting a Windcave transaction. Calls typed
 * ResponseBody skip parsing and emit the raw body, which the caller should close. Other calls emit
 * a parsed object, and any non-2xx status arrives as an error.
 */
package com.melnofen.transact.android.v2.dataControl.network.api

import com.melnofen.transact.android.v2.model.network.Card
import com.melnofen.transact.android.v2.model.network.CardList
import com.melnofen.transact.android.v2.model.network.DepositReceipt
import com.melnofen.transact.android.v2.model.network.DepositRequestBody
import com.melnofen.transact.android.v2.model.network.SavedPaymentMethodResponseXml
import com.melnofen.transact.android.v2.model.network.WindcaveTransactionRequestBody
import com.melnofen.transact.android.v2.model.network.WindcaveTransactionResponseBody
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface CardApi {
    @GET("cards")
    fun cards(): Single<CardList>

    @GET("savedpaymentmethods")
    fun savedPaymentMethods(): Single<SavedPaymentMethodResponseXml>

    /**
     * referenceId is URL-encoded into one path segment.
     */
    @DELETE("savedpaymentmethods/{referenceId}")
    fun deletePaymentMethod(@Path("referenceId") referenceId: String): Single<ResponseBody>

    @POST("card")
    fun updateCard(@Body card: Card): Single<ResponseBody>

    @POST("deposit")
    fun submitDeposit(@Body body: DepositRequestBody): Single<DepositReceipt>

    @POST
    fun startWindcaveTransaction(
        @Url url: String,
        @Body body: WindcaveTransactionRequestBody
    ): Single<WindcaveTransactionResponseBody>
}
