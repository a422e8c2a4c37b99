/*
 * States the add-email screen renders: whether Continue is enabled, a busy indicator, an error
 * dialog, success, and an invalid-format notice. The last three carry a firebaseEvent, and
 * ShowError builds its event from its own title and message.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.DialogEventParams
import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.TrackableEvent

sealed class AddEmailState {
    data class ShowContinueEnabled(val enabled: Boolean) : AddEmailState()
    object Progress : AddEmailState()
    data class ShowError(
        val title: String,
        val message: String
    ) : AddEmailState(), TrackableEvent {
        override val firebaseEvent = FirebaseEvent.AddEmailErrorShow(DialogEventParams(title, message))
    }

    object Success : AddEmailState(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.AddEmailSuccess
    }
    object ShowEmailInvalid : AddEmailState(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.AddEmailShowInvalidEmail
    }
}
