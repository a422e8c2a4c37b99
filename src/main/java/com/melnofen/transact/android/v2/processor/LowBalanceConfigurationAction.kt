/*
 * Defines, as a sealed hierarchy, the closed set of actions for the low-balance configuration
 * screen, so a `when` over them can be exhaustive. Most subtypes carry a snapshot of the current
 * item list, and several also carry the original account. This lets a receiver compute the next
 * state from the action alone. The object subtypes carry no payload.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.TrackableEvent
import com.melnofen.transact.android.v2.model.domain.LowBalanceAccount
import com.melnofen.transact.android.v2.model.domain.SavedPaymentMethod
import com.melnofen.transact.android.v2.model.domain.SmsPhoneNumberStates
import com.melnofen.transact.android.v2.ui.adapter.LowBalanceConfigurationItem

sealed class LowBalanceConfigurationAction {

    /**
     * Unlike the non-null currentList of the other actions, currentItems here may be null. This is
     * the only subtype that also implements TrackableEvent.
     */
    data class ViewStarted(
            val originalAccount: LowBalanceAccount,
            val paymentMethods: List<SavedPaymentMethod>,
            val aggregatedSmsAlerts: Set<SmsPhoneNumberStates>,
            val aggregatedEmailAlerts: Set<String>,
            val currentItems: List<LowBalanceConfigurationItem>?
    ) : LowBalanceConfigurationAction(), TrackableEvent {
        /**
         * Set at construction to a single constant, so every ViewStarted reports the same
         * screen-view event whatever its payload.
         */
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.ScreenView.LowBalanceConfiguration
    }

    /**
     * As an object it is a singleton with no fields, so all instances compare equal.
     */
    object ThresholdClicked : LowBalanceConfigurationAction()

    data class AddAlertClicked(
            val clickedItem: LowBalanceConfigurationItem.AlertInput,
            val currentList: List<LowBalanceConfigurationItem>
    ) : LowBalanceConfigurationAction()

    data class RemoveAlertClicked(
            val clickedItem: LowBalanceConfigurationItem.AlertInput,
            val currentList: List<LowBalanceConfigurationItem>
    ) : LowBalanceConfigurationAction()

    /**
     * AutoAddAmountUpdated has the same three fields. Each carries the original account beside the
     * edited list.
     */
    data class ThresholdUpdated(
            val amount: Double,
            val currentList: List<LowBalanceConfigurationItem>,
            val originalAccount: LowBalanceAccount
    ) : LowBalanceConfigurationAction()

    data class AutoAddToggled(val currentList: List<LowBalanceConfigurationItem>) : LowBalanceConfigurationAction()

    object AutoAddAmountClicked : LowBalanceConfigurationAction()

    data class AutoAddAmountUpdated(
            val amount: Double,
            val currentList: List<LowBalanceConfigurationItem>,
            val originalAccount: LowBalanceAccount
    ) : LowBalanceConfigurationAction()

    /**
     * Carries only the clicked configuration item, with no list snapshot.
     */
    data class AutoAddPaymentClicked(val clickedItem: LowBalanceConfigurationItem.AutoAddToggle.AutoAddConfiguration)
        : LowBalanceConfigurationAction()

    data class InputChanged(
            val inputItem: LowBalanceConfigurationItem.AlertInput,
            val updatedText: String,
            val currentList: List<LowBalanceConfigurationItem>
    ) : LowBalanceConfigurationAction()

    data class PaymentMethodChosen(
            val chosenPaymentMethodId: String,
            val paymentMethods: List<SavedPaymentMethod>,
            val currentList: List<LowBalanceConfigurationItem>
    ) : LowBalanceConfigurationAction()

    /**
     * Carries a whole updated account rather than a list of items.
     */
    data class SmsAlertsConfirmed(val updatedAccount: LowBalanceAccount)
        : LowBalanceConfigurationAction()

    data class SaveClicked(
            val originalAccount: LowBalanceAccount,
            val currentList: List<LowBalanceConfigurationItem>
    ) : LowBalanceConfigurationAction()

    /**
     * Has no payload. Only DeleteConfirmed carries the account and list.
     */
    object DeleteClicked : LowBalanceConfigurationAction()

    data class DeleteConfirmed(
            val originalAccount: LowBalanceAccount,
            val currentList: List<LowBalanceConfigurationItem>
    ) : LowBalanceConfigurationAction()
}
