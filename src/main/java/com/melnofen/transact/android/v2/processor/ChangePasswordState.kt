/*
 * Lists every state the change-password processor can emit to its view. ShowError, ShowInlineError
 * and ShowSuccess are also TrackableEvent values, and each fixes its analytics event when it is
 * constructed, using its own fields. Progress and ShowSubmitEnabled carry no event.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.DialogEventParams
import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.FirebaseEvent.ChangePasswordErrorShow
import com.melnofen.transact.android.v2.analytics.FirebaseEvent.ChangePasswordShowAlreadyUsed
import com.melnofen.transact.android.v2.analytics.FirebaseEvent.ChangePasswordShowInvalidInput
import com.melnofen.transact.android.v2.analytics.FirebaseEvent.ChangePasswordShowTooShort
import com.melnofen.transact.android.v2.analytics.FirebaseEvent.ChangePasswordShowWrongCurrentPw
import com.melnofen.transact.android.v2.analytics.FirebaseEvent.ChangePasswordSuccess
import com.melnofen.transact.android.v2.analytics.TrackableEvent
import com.melnofen.transact.android.v2.ui.fragment.InlineErrorBinding
import com.melnofen.transact.android.v2.ui.fragment.InlineErrorBinding.MissingInput
import com.melnofen.transact.android.v2.ui.fragment.InlineErrorBinding.NewPasswordTooShort
import com.melnofen.transact.android.v2.ui.fragment.InlineErrorBinding.NewPasswordUsed
import com.melnofen.transact.android.v2.ui.fragment.InlineErrorBinding.NewPasswordsDoNotMatch
import com.melnofen.transact.android.v2.ui.fragment.InlineErrorBinding.OldPasswordIncorrect

sealed class ChangePasswordState {
    object Progress : ChangePasswordState()
    data class ShowError(
            val title: String,
            val message: String
    ) : ChangePasswordState(), TrackableEvent {
        /**
         * The event is built from the same title and message that the dialog shows.
         */
        override val firebaseEvent: FirebaseEvent = ChangePasswordErrorShow(DialogEventParams(title, message))
    }
    data class ShowInlineError(val binding: InlineErrorBinding) : ChangePasswordState(), TrackableEvent {
        /**
         * This when is an expression with no else branch, so every binding needs a branch here.
         * The two client-side validation failures, missing input and mismatched passwords, share
         * one invalid-input event, while each failure the server reports gets its own event.
         */
        override val firebaseEvent: FirebaseEvent = when(binding) {
                is MissingInput,
                NewPasswordsDoNotMatch -> ChangePasswordShowInvalidInput
                NewPasswordTooShort -> ChangePasswordShowTooShort
                OldPasswordIncorrect -> ChangePasswordShowWrongCurrentPw
                NewPasswordUsed -> ChangePasswordShowAlreadyUsed
            }
    }
    /**
     * Carries no analytics event; handleInputChanged sends it on every input change.
     */
    data class ShowSubmitEnabled(val showAsEnabled: Boolean) : ChangePasswordState()
    /**
     * A singleton, since success carries no data; its event is always the same.
     */
    object ShowSuccess : ChangePasswordState(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = ChangePasswordSuccess
    }
}
