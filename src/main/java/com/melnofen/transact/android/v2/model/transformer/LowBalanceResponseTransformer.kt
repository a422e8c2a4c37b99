/*
 * Combines the low-balance account list from the network with the saved payment methods into one
 * LowBalanceResponse. As an RxJava BiFunction, it fits operators that merge two sources, such as
 * zip. It holds no state.
 */
package com.melnofen.transact.android.v2.model.transformer

import com.melnofen.transact.android.v2.model.domain.LowBalanceAccount
import com.melnofen.transact.android.v2.model.domain.LowBalanceResponse
import com.melnofen.transact.android.v2.model.domain.SavedPaymentMethodResponse
import com.melnofen.transact.android.v2.model.domain.SmsPhoneNumberStates
import com.melnofen.transact.android.v2.model.domain.TopOffAction
import com.melnofen.transact.android.v2.model.network.LowBalanceListJson
import io.reactivex.rxjava3.functions.BiFunction
import javax.inject.Inject

class LowBalanceResponseTransformer @Inject constructor() : BiFunction<LowBalanceListJson, SavedPaymentMethodResponse, LowBalanceResponse> {
    override fun apply(
        lowBalanceAccounts: LowBalanceListJson,
        paymentMethods: SavedPaymentMethodResponse
    ): LowBalanceResponse {
        // Accounts keep the order of the JSON list, and an empty list gives an empty result.
        val lowBalanceValidatedAccounts = ArrayList<LowBalanceAccount>()

        // Null emailAlerts and smsPhoneNumberStates become empty lists, while a null topOffAction
        // stays null, which getAutoAddItem treats as no top-off configured.
        lowBalanceAccounts.lowBalanceAccounts.forEach {
            lowBalanceValidatedAccounts.add(
                LowBalanceAccount(
                    accountId = it.accountId,
                    accountName = it.accountName,
                    svAccountId = it.svAccountId,
                    svAccountGuid = it.svAccountGuid,
                    currencyScale = it.currencyScale,
                    alertAmount = it.alertAmount,
                    currencyCode = it.currencyCode,
                    supportsAutoAdd = it.supportsAutoAdd,
                    smsAllowed = it.smsAllowed,
                    emailAlerts = it.emailAlerts ?: emptyList(),
                    depositMin = it.depositMin,
                    depositMax = it.depositMax,
                    topOffAction = it.topOffAction?.let { action -> TopOffAction(action.paymentMethodId, action.topOffAmount) },
                    smsPhoneNumberStates = it.smsPhoneNumberStates?.map { phoneNumberState -> SmsPhoneNumberStates(phoneNumberState.phoneNumber, phoneNumberState.state) } ?: emptyList()
                )
            )
        }

        // Saved payments are passed through as they are, without being checked against any
        // account's topOffAction.
        return LowBalanceResponse(lowBalanceValidatedAccounts, paymentMethods.savedPayments)
    }
}
