/*
 * Retrofit interface that fetches low-balance accounts from a caller-supplied URL.
 */
package com.melnofen.transact.android.v2.dataControl.network.api

import com.melnofen.transact.android.v2.model.network.LowBalanceListJson

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET
import retrofit2.http.Url

interface TemporaryAccountsApi {
  @GET
  fun getLowBalanceAccounts(@Url url: String): Single<LowBalanceListJson>

  companion object {
    const val LOW_BALANCE_ACCOUNTS_SUFFIX = "json/lowbalanceaccounts"
  }
}
