/*
 * Wraps the account network calls and reshapes their results into the lists and responses that
 * callers use. Board plans come in two steps. The plan list is fetched first, then each plan's
 * balance is fetched on the io scheduler. The results are collected and sorted by name.
 * Low-balance alerts join the JSON alert list with the card manager's payment methods through the
 * transformer. After an alert update succeeds, the alerts are read again so the caller gets the
 * server response and a fresh snapshot together.
 */
package com.melnofen.transact.android.v2.dataControl.manager

import android.annotation.SuppressLint

import com.melnofen.transact.android.v2.dataControl.network.api.AccountsApi
import com.melnofen.transact.android.v2.dataControl.network.api.AccountsJsonApi
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.model.domain.LowBalanceAccount
import com.melnofen.transact.android.v2.model.domain.LowBalanceResponse
import com.melnofen.transact.android.v2.model.domain.UpdateLowBalanceResult
import com.melnofen.transact.android.v2.model.network.Account
import com.melnofen.transact.android.v2.model.network.AccountList
import com.melnofen.transact.android.v2.model.network.BoardPlan
import com.melnofen.transact.android.v2.model.network.BoardPlanList
import com.melnofen.transact.android.v2.model.network.BoardPlanTransactionList
import com.melnofen.transact.android.v2.model.network.ChangePinRequestBody
import com.melnofen.transact.android.v2.model.network.DepositDetail
import com.melnofen.transact.android.v2.model.network.LowBalanceAccountJson
import com.melnofen.transact.android.v2.model.network.LowBalanceListJson
import com.melnofen.transact.android.v2.model.network.PasswordStatus
import com.melnofen.transact.android.v2.model.network.ScheduledDeposit
import com.melnofen.transact.android.v2.model.network.ScheduledDepositList
import com.melnofen.transact.android.v2.model.network.SmsPhoneNumberStatesJson
import com.melnofen.transact.android.v2.model.network.TopOffActionJson
import com.melnofen.transact.android.v2.model.network.TransactionList
import com.melnofen.transact.android.v2.model.network.UserCredentials
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo
import com.melnofen.transact.android.v2.model.transformer.LowBalanceResponseTransformer

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

import java.util.Locale

import javax.inject.Inject

import okhttp3.ResponseBody

class AccountsManager @Inject constructor(
    private val accountsApi : AccountsApi,
    private val accountsJsonApi: AccountsJsonApi,
    private val schedulers: RxSchedulers,
    private val cardManager: CardManager,
    private val lowBalanceTransformer: LowBalanceResponseTransformer,
    private val portalInfo: ILoginPortalInfo) {

    /**
     * getAccounts.
     * Fetches all accounts of the user.
     * @return List of user accounts, sorted by name.
     */
    @SuppressLint("DefaultLocale")
    fun getAccounts() : Single<AccountList>
            = accountsApi.getAccounts()
            .map {
                // The accounts list inside the response is sorted in place, so the same
                // AccountList object is passed on. Lowercasing makes the order case-insensitive,
                // so "apple" sorts before "Bank".
                it.accounts.sortBy { child -> child.name.lowercase(Locale.getDefault()) }
                it
            }

    /**
     * getBoardPlans.
     * Fetches all board plans.
     * balances must be fetched separately.
     * @return List of boardPlans, sorted by name, including balances where they could be fetched.
     */

    fun getBoardPlans() : Single<BoardPlanList> {
        // Each plan's balance request runs as its own Single merged by flatMapSingle. Results
        // arrive in completion order, not list order, which is why toBoardPlanList sorts them
        // afterwards.
        return accountsApi.getBoardPlans().flatMap { boardPlans ->
            Observable.fromIterable(boardPlans.plans)
                .flatMapSingle(fetchDetailForBoardPlan())  // Fetch details for each BoardPlan
                .toList()  // Collect all results into a list
                .map(toBoardPlanList())
        }
    }

    /**
     * zipWith waits for both Singles and hands both results to the transformer. If either request
     * fails, the whole Single fails.
     */
    fun getLowBalanceAlerts() : Single<LowBalanceResponse> =
        accountsJsonApi.getLowBalanceAccounts().zipWith(cardManager.getPaymentMethods(), lowBalanceTransformer)

    fun updateLowBalanceAlerts(updatedAccount: LowBalanceAccount) : Single<UpdateLowBalanceResult> {
        // A missing top-off action is sent as null rather than an object with empty fields.
        val topOffActionJson = if (null != updatedAccount.topOffAction) {
            TopOffActionJson(updatedAccount.topOffAction.paymentMethodId, updatedAccount.topOffAction.topOffAmount)
        }
        else { null }
        val smsPhoneNumberStatesJson = updatedAccount.smsPhoneNumberStates.map {
            SmsPhoneNumberStatesJson(it.phoneNumber, it.state)
        }
        with(updatedAccount) {
            // The plain phone-number list is built from the same states list, so both fields keep
            // the same order and length.
            val newJson = LowBalanceAccountJson(accountName, accountId, alertAmount, smsAllowed,
                smsPhoneNumberStatesJson.map { it.phoneNumber }, emailAlerts, currencyCode, currencyScale,
                svAccountId, svAccountGuid, supportsAutoAdd, topOffActionJson, depositMax, depositMin, smsPhoneNumberStatesJson)
            // The refetch runs inside map and blocks that thread until the alerts arrive. Any
            // failure turns into a null snapshot, so a successful update is still reported even
            // when the reload fails.
            return accountsJsonApi.updateLowBalanceAccounts(LowBalanceListJson(listOf(newJson))).map { response ->
                val lowBalanceResponse = try { getLowBalanceAlerts().blockingGet() } catch (e: Exception) { null }
                UpdateLowBalanceResult(response, lowBalanceResponse)
            }
        }
    }

    fun getBoardPlanTransactions(boardPlan : BoardPlan) : Single<BoardPlanTransactionList>
            = accountsApi.getBoardPlanTransactions(boardPlan.id)

    fun getTransactionList(account : Account) : Single<TransactionList>
            = accountsApi.getAccountTransactions(account.id)

    fun getScheduledDeposits(account : Account) : Single<ScheduledDepositList>
            = accountsApi.getScheduledDeposits(account.id)

    fun getDepositDetail(deposit : ScheduledDeposit) : Single<DepositDetail>
            = accountsApi.getDepositDetail(deposit.id)

    fun cancelDeposit(depositToCancel: ScheduledDeposit) : Single<ResponseBody>
            = accountsApi.cancelScheduledDeposit(depositToCancel.jobId)

    /**
     * Each plan gets its own balance request subscribed on the io scheduler, which lets the
     * requests overlap. setBalance changes the plan object itself, and that same object is
     * emitted. When the request errors, the unchanged plan is emitted instead, so a single failed
     * balance never fails the whole list.
     */
    private fun fetchDetailForBoardPlan(): Function<BoardPlan, SingleSource<BoardPlan>> {
        return Function<BoardPlan, SingleSource<BoardPlan>> { boardPlan ->
            accountsApi.getBoardPlanBalance(boardPlan.id)
                .subscribeOn(schedulers.io()) // Asynchronous operations
                .map { retrievedBoardPlan ->
                    boardPlan.setBalance(retrievedBoardPlan)
                    boardPlan
                }
                .onErrorReturnItem(boardPlan)  // If an error occurs, return the original BoardPlan item
        }
    }

    /**
     * The identity service id and username are read when changePassword is called, not when the
     * returned Single is subscribed.
     */
    fun changePassword(currentPassword: String, newPassword: String): Single<PasswordStatus>
            = accountsApi.changeUserPassword(
        UserCredentials(
                portalInfo.getIdentityService().id,
                portalInfo.getUsername().get(),
                currentPassword,
                newPassword
            )
        )

    fun changePin(requestBody: ChangePinRequestBody): Single<ResponseBody> =
        accountsApi.changeUserPin(requestBody)

    /**
     * Turns the collected plans into a BoardPlanList, restoring a stable name order after the
     * concurrent balance fetches.
     */
    @SuppressLint("DefaultLocale")
    private fun toBoardPlanList() =
        Function<MutableList<BoardPlan>, BoardPlanList> {
            // The sort is in place on the list that toList produced, and that list is wrapped
            // directly without a copy.
            it.sortBy { child -> child.name.lowercase(Locale.getDefault()) }
            BoardPlanList(it)
        }
}
