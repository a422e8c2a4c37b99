/*
 * Defines the closed set of inputs for the low-balance alert flow; because the class is sealed, a
 * when over it can cover every subtype without an else branch.
 */
package com.melnofen.transact.android.v2.vm

import com.melnofen.transact.android.v2.model.domain.LowBalanceAccount
import com.melnofen.transact.android.v2.model.domain.LowBalanceResponse
import com.melnofen.transact.android.v2.model.domain.SavedPaymentMethod
import com.melnofen.transact.android.v2.ui.adapter.LowBalanceAccountAdapterItem

sealed class LowBalanceAlertAction {

    data class AccountRefreshed(
        val lowBalanceResponse: LowBalanceResponse
    ) : LowBalanceAlertAction()

    /**
     * Unlike in AccountUpdated and AccountClick, this list may be null, so handlers must cope with
     * having no current items.
     */
    data class ViewStarted(val currentItems: List<LowBalanceAccountAdapterItem>?) : LowBalanceAlertAction()

    data class AccountUpdated(
        val updatedAccount: LowBalanceAccount,
        val currentItems: List<LowBalanceAccountAdapterItem>
    ) : LowBalanceAlertAction()

    data class AccountClick(
        val account: LowBalanceAccount,
        val paymentMethods: List<SavedPaymentMethod>,
        val currentItems: List<LowBalanceAccountAdapterItem>
    ) : LowBalanceAlertAction()

    /**
     * Events with no payload are singletons, so every instance is equal.
     */
    object RetryClick : LowBalanceAlertAction()

    object ViewOnScreen : LowBalanceAlertAction()
}
