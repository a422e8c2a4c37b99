/*
 * Defines the closed set of outcomes the low-balance alert flow can emit, from progress, error or
 * empty to the account list and navigation to one account's detail.
 */
package com.melnofen.transact.android.v2.vm

import com.melnofen.transact.android.v2.dataControl.network.BBException
import com.melnofen.transact.android.v2.model.domain.LowBalanceAccount
import com.melnofen.transact.android.v2.model.domain.SavedPaymentMethod
import com.melnofen.transact.android.v2.model.domain.SmsPhoneNumberStates
import com.melnofen.transact.android.v2.ui.adapter.LowBalanceAccountAdapterItem

sealed class LowBalanceAlertState {

    data class ShowAccounts(val items: List<LowBalanceAccountAdapterItem>) : LowBalanceAlertState()

    data class ShowError(val error: BBException) : LowBalanceAlertState()

    data class NavigateAccountDetail(
        val account: LowBalanceAccount,
        val paymentMethods: List<SavedPaymentMethod>,
        val aggregatedSmsAlerts: Set<SmsPhoneNumberStates>,
        val aggregatedEmailAlerts: Set<String>
    ) : LowBalanceAlertState()

    object ShowEmpty : LowBalanceAlertState()

    object ShowProgress : LowBalanceAlertState()
}
