/*
 * Lists the actions a low-balance configuration screen can raise as one sealed type, so a when
 * over it can cover every case without an else branch.
 */
package com.melnofen.transact.android.v2.ui.adapter

import com.melnofen.transact.android.v2.ui.adapter.LowBalanceConfigurationItem.AlertInput
import com.melnofen.transact.android.v2.ui.adapter.LowBalanceConfigurationItem.AutoAddToggle.AutoAddConfiguration
import com.melnofen.transact.android.v2.ui.adapter.LowBalanceConfigurationItem.ThresholdAmount

sealed class LowBalanceConfigurationEvent {
    /**
     * The object events carry no data, so the kind of event is the whole message.
     */
    object DeleteClicked : LowBalanceConfigurationEvent()
    object AutoAddToggled : LowBalanceConfigurationEvent()
    /**
     * Carries the edited input item with its new text, so the handler can tell which field
     * changed.
     */
    data class InputChanged(val inputItem: AlertInput, val updatedText: String) : LowBalanceConfigurationEvent()
    data class ThresholdClicked(val clickedItem: ThresholdAmount) : LowBalanceConfigurationEvent()
    data class AddAlertClicked(val clickedItem: AlertInput) : LowBalanceConfigurationEvent()
    data class RemoveAlertClicked(val clickedItem: AlertInput) : LowBalanceConfigurationEvent()
    object AutoAddAmountClicked : LowBalanceConfigurationEvent()
    data class AutoAddPaymentClicked(val clickedItem: AutoAddConfiguration) : LowBalanceConfigurationEvent()
}
