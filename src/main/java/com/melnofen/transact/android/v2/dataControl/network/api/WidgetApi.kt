/*
 * Declares Retrofit GET calls for accounts, board plans and a board plan balance, each taking its
 * whole URL from the caller via @Url and emitting one decoded result or an error through an RxJava
 * Single.
 */
package com.melnofen.transact.android.v2.dataControl.network.api

import com.melnofen.transact.android.v2.model.network.AccountList
import com.melnofen.transact.android.v2.model.network.BoardPlanBalance
import com.melnofen.transact.android.v2.model.network.BoardPlanList
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface WidgetApi {

    companion object {
        const val ENDPOINT_ACCOUNTS_SUFFIX = "accounts"
        const val ENDPOINT_BOARD_PLANS_SUFFIX = "boardplans"
        /**
         * Joined around a value, this prefix and the suffix below form a path such as
         * "boardplan/7/balance".
         */
        const val ENDPOINT_BOARD_PLAN_BALANCE_PREFIX = "boardplan/"
        const val ENDPOINT_BOARD_PLAN_BALANCE_SUFFIX = "/balance"
    }

    @GET
    fun getAccounts(@Url url: String): Single<AccountList>

    @GET
    fun getBoardPlans(@Url url: String): Single<BoardPlanList>

    @GET
    fun getBoardPlanBalance(@Url url: String): Single<BoardPlanBalance>
}
