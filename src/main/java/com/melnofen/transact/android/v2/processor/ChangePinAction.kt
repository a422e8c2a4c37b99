/*
 * Sealed set of user actions for the change-PIN screen, each handled by a processor's when block.
 * Every action except InputChanged implements TrackableEvent and exposes the Firebase event to
 * log. Retry and ErrorDismissed build their events from the dialog parameters they receive.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.DialogEventParams
import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.TrackableEvent

sealed class ChangePinAction {
    object ViewOnScreen : ChangePinAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.ScreenView.ChangePin
    }

    /**
     * A first tap and a retry after an error carry the same three raw field values, so the
     * processor handles both the same way and only the logged event differs.
     */
    sealed class ChangePinTap(val oldPinInput: String, val newPinInput: String, val confirmNewPinInput: String)
        : ChangePinAction(), TrackableEvent {
        class Button(oldPinInput: String, newPinInput: String, confirmNewPinInput: String)
            : ChangePinTap(oldPinInput, newPinInput, confirmNewPinInput) {
            override val firebaseEvent: FirebaseEvent = FirebaseEvent.ChangePinTap
        }

        class Retry(oldPinInput: String,
                    newPinInput: String,
                    confirmNewPinInput: String,
                    dialogParams: DialogEventParams)
            : ChangePinTap(oldPinInput, newPinInput, confirmNewPinInput) {
            override val firebaseEvent: FirebaseEvent = FirebaseEvent.ChangePinErrorRetry(dialogParams)
        }
    }

    data class ErrorDismissed(val dialogParams: DialogEventParams) : ChangePinAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.ChangePinErrorDismiss(dialogParams)
    }

    /**
     * Sent when any of the three fields is edited; it logs no analytics event.
     */
    data class InputChanged(val originalPinInput: String, val newPinInput: String, val confirmNewPinInput: String)
        : ChangePinAction()
}
