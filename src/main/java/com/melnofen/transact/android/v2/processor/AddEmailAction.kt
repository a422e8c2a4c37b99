/*
 * User actions for the add-email screen: its appearance, each edit of the email field, a Continue
 * tap, and a retry or dismissal of an error dialog. InputChange, RetryTap and ContinueTap carry
 * the current field text, so the processor never needs its own copy. The trackable actions carry a
 * firebaseEvent, and the two error actions build theirs from DialogEventParams.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.DialogEventParams
import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.TrackableEvent

sealed class AddEmailAction {
    object ViewOnScreen : AddEmailAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.ScreenView.AddEmail
    }

    data class InputChange(val currentText: String) : AddEmailAction()

    data class RetryTap(val currentText: String, val dialogEventParams: DialogEventParams) : AddEmailAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.AddEmailErrorRetry(dialogEventParams)
    }
    data class ContinueTap(val currentText: String) : AddEmailAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.AddEmailContinueTap
    }
    data class ErrorDismiss(val dialogEventParams: DialogEventParams) : AddEmailAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.AddEmailErrorDismiss(dialogEventParams)
    }
}
