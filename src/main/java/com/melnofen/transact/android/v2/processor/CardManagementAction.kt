package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.DialogEventParams
import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.TrackableEvent
import com.melnofen.transact.android.v2.ui.adapter.CardAdapterItem

/**
 * Encapsulates all (potential) user events for the Card Management screen
 */
sealed class CardManagementAction {

    /**
     * [item] - The card the user tapped
     * [currentList] - Current Card List displayed
     * [isRetry] - if this was the result of the user tapping Retry after an error
     */
    data class CardTap(val item: CardAdapterItem, val currentList: List<CardAdapterItem>, val isRetry: Boolean)
        : CardManagementAction(), TrackableEvent {
        /**
         * The flag records whether the tapped card was ACTIVE at tap time, before any toggle;
         * every other CardState reports false. It is fixed once, at construction.
         */
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.ToggleCardTap(item.state == CardAdapterItem.CardState.ACTIVE)
    }

    /**
     * This means the screen has been displayed
     */
    object ViewOnScreen : CardManagementAction(), TrackableEvent {
        /**
         * A singleton, so this one event instance is shared by every screen view.
         */
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.ScreenView.CardManagement
    }

    /**
     * When the user taps "Retry" from the Load Cards error dialog
     */
    data class RetryLoadCardsTap(val dialogParams: DialogEventParams)
        : CardManagementAction(), TrackableEvent {
        /**
         * Built from the constructor argument, so copy() with new params also yields a matching
         * event.
         */
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.LoadCardsErrorRetry(dialogParams)
    }

    /**
     * When the user taps "OK" or Dismisses the Load Cards dialog
     */
    data class LoadCardsErrorDismissed(val dialogParams: DialogEventParams)
        : CardManagementAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.LoadCardsErrorDismiss(dialogParams)
    }

    /**
     * When the user taps "Retry" from the Update Card (toggle) error dialog
     */
    data class RetryUpdateCardTap(val originalTap: CardTap, val dialogParams: DialogEventParams)
        : CardManagementAction(), TrackableEvent {
        /**
         * Only the dialog params feed the event; originalTap stays in the action but is not
         * logged.
         */
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.ToggleCardErrorRetry(dialogParams)
    }

    /**
     * When the user taps "Ok" or Dismisses the Update Card (toggle) error dialog
     */
    data class UpdateCardErrorDismissed(val dialogParams: DialogEventParams)
        : CardManagementAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.ToggleCardErrorDismiss(dialogParams)
    }
}
