/*
 * Models the user actions on the change password screen. InputChanged carries all three field
 * values together rather than one changed field. Both tap kinds share the same three inputs and
 * differ only in the analytics event they report. Retry and ErrorDismissed take the error dialog's
 * DialogEventParams so their events record which dialog was involved.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.DialogEventParams
import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.TrackableEvent

sealed class ChangePasswordAction {

    data class InputChanged(
        val currentPasswordInput: String,
        val newPasswordInput: String,
        val repeatNewPasswordInput: String
    ) : ChangePasswordAction()

    /**
     * This is a plain sealed class, not a data class, so Button and Retry have no generated equals
     * and two taps with identical inputs are compared by identity.
     */
    sealed class ChangePasswordTap(
        val currentPasswordInput: String,
        val newPasswordInput: String,
        val repeatNewPasswordInput: String
    ) : ChangePasswordAction(), TrackableEvent {

        class Button(
            currentPasswordInput: String,
            newPasswordInput: String,
            repeatNewPasswordInput: String
        ) : ChangePasswordTap(
                currentPasswordInput,
                newPasswordInput,
                repeatNewPasswordInput
        ) {
            override val firebaseEvent: FirebaseEvent = FirebaseEvent.ChangePasswordTap
        }

        /**
         * dialogParams is only a constructor parameter, not a property: it is used to build
         * firebaseEvent and is not otherwise kept.
         */
        class Retry(
            currentPasswordInput: String,
            newPasswordInput: String,
            repeatNewPasswordInput: String,
            dialogParams: DialogEventParams
        ) : ChangePasswordTap(
                currentPasswordInput,
                newPasswordInput,
                repeatNewPasswordInput
        ) {
            override val firebaseEvent: FirebaseEvent = FirebaseEvent.ChangePasswordErrorRetry(dialogParams)
        }
    }

    data class ErrorDismissed(val dialogParams: DialogEventParams) : ChangePasswordAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.ChangePasswordErrorDismiss(dialogParams)
    }

    /**
     * As an object, ViewOnScreen is a single shared instance whose event never varies.
     */
    object ViewOnScreen : ChangePasswordAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.ScreenView.ChangePassword
    }
}
