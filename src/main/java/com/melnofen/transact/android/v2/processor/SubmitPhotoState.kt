/*
 * Models the states a photo-submission screen can be in, as a closed set so a `when` over them can
 * be exhaustive. The dialog and navigation states also implement TrackableEvent, each naming the
 * analytics event to log. Progress and LaunchPhotoUpload carry no event.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.DialogEventParams
import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.TrackableEvent
import com.melnofen.transact.android.v2.dataControl.manager.AppThemeManager

sealed class SubmitPhotoState {
    object Progress : SubmitPhotoState()

    data class LaunchPhotoUpload(
        val url: String,
        val appThemePreference: AppThemeManager.AppThemePreference,
    ) : SubmitPhotoState()

    object ShowBrowserRequired : SubmitPhotoState(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.SubmitIdPhotoNoBrowser
    }

    data class ShowError(
        val title: String,
        val message: String,
    ) : SubmitPhotoState(), TrackableEvent {
        /**
         * The event is built from title and message when the state is constructed, so two
         * ShowError values with the same text log identical params.
         */
        override val firebaseEvent =
            FirebaseEvent.SubmitIdPhotoErrorShow(DialogEventParams(title, message))
    }

    object NavigateAddEmail : SubmitPhotoState(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.SubmitIdPhotoShowAddEmail
    }
}
