/*
 * Models each state the low-balance configuration screen can show, as a sealed hierarchy so a
 * `when` over it can be exhaustive. ShowItems carries the editable rows and derives whether saving
 * is allowed, while the other states cover progress, results, errors, confirmations and pickers.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.model.domain.LowBalanceAccount
import com.melnofen.transact.android.v2.model.domain.LowBalanceResponse
import com.melnofen.transact.android.v2.ui.adapter.LowBalanceConfigurationItem

sealed class LowBalanceConfigurationState {
    /**
     * saveEnabled is a default parameter, so `copy(items = ...)` keeps the old value instead of
     * recomputing it. An empty list gives false because `any` fails, and one error-free AlertInput
     * with text "50" gives true.
     */
    data class ShowItems(
        val items: List<LowBalanceConfigurationItem>,
        val scrollToBottom: Boolean = false,
        // True if no alert input has an error and at least one alert input has text
        val saveEnabled: Boolean =
                items.none { it is LowBalanceConfigurationItem.AlertInput && it.errorString != null }
                        && items.any { it is LowBalanceConfigurationItem.AlertInput && it.text.isNotEmpty() }
    ) : LowBalanceConfigurationState()

    object ShowProgress : LowBalanceConfigurationState()

    data class ShowSuccess(
        val updatedAccount: LowBalanceAccount
    ) : LowBalanceConfigurationState()

    data class ShowUpdateLowBalanceAlertsError(
        val updatedAccount: LowBalanceAccount,
        val title: String,
        val message: String,
        val lowBalanceResponse: LowBalanceResponse?
    ) : LowBalanceConfigurationState()

    data class ShowError(val message: String) : LowBalanceConfigurationState()

    /**
     * Holds the action to dispatch once the user confirms.
     */
    data class ShowConfirmSmsAlerts(
        val confirmAction: LowBalanceConfigurationAction.SmsAlertsConfirmed
    ) : LowBalanceConfigurationState()

    object ShowChooseThreshold : LowBalanceConfigurationState()

    object ShowChooseAutoAddAmount : LowBalanceConfigurationState()

    /**
     * Passes the currently selected payment method id to the chooser.
     */
    data class ShowChoosePaymentMethod(
        val currentPaymentMethodId: String
    ) : LowBalanceConfigurationState()

    object ShowConfirmDelete : LowBalanceConfigurationState()
}
