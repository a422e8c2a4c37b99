/*
 * Sealed set of actions in the ID-photo submission flow, each case an object or a data class. Most
 * cases also implement TrackableEvent, so each carries a fixed FirebaseEvent for analytics.
 * EmailUpdated and CannotLaunchUrl carry no event. The error retry and dismiss cases are data
 * classes because they wrap DialogEventParams, which is passed into their error event.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.DialogEventParams
import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.TrackableEvent

sealed class SubmitPhotoAction {
    object ViewOnScreen : SubmitPhotoAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.ScreenView.SubmitIdPhoto
    }

    object GetStartedTap : SubmitPhotoAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.SubmitIdPhotoGetStartedTap
    }

    /**
     * The event is built once, when the instance is created, from the dialogEventParams passed in.
     */
    data class GetStartedRetryTap(val dialogEventParams: DialogEventParams) :
        SubmitPhotoAction(),
        TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.SubmitIdPhotoErrorRetry(dialogEventParams)
    }

    data class GetStartedErrorDismiss(val dialogEventParams: DialogEventParams) :
        SubmitPhotoAction(),
        TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.SubmitIdPhotoErrorDismiss(dialogEventParams)
    }

    /**
     * This case is not tracked, but the processor handles it like a Get Started tap and requests
     * the upload URL again.
     */
    object EmailUpdated : SubmitPhotoAction()

    object CannotLaunchUrl : SubmitPhotoAction()

    object ChromeTabsLaunched : SubmitPhotoAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.SubmitIdPhotoShowWebview
    }

    object BrowserFallback : SubmitPhotoAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.SubmitIdPhotoBrowserFallback
    }
}
