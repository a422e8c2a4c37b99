/*
 * Models each state the card management screen can be put in: going back, a progress indicator, a
 * list of card items, or one of three error dialogs. Each error state is also a TrackableEvent
 * that builds its analytics event from its own title and message. ShowUpdateCardError and
 * ShowFeatureNotSupportedError both report the same ToggleCardErrorShow event type.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.DialogEventParams
import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.TrackableEvent
import com.melnofen.transact.android.v2.ui.adapter.CardAdapterItem

sealed class CardManagementState {
    object NavigateBack : CardManagementState()

    object Progress : CardManagementState()

    data class ShowCards(val items: List<CardAdapterItem>) : CardManagementState()

    data class ShowLoadCardsError(
        val title: String,
        val message: String
    ) : CardManagementState(), TrackableEvent {
        /**
         * The event is built once, when the state is constructed, so a copy() with new text
         * produces a new matching event.
         */
        override val firebaseEvent = FirebaseEvent.LoadCardsErrorShow(DialogEventParams(title, message))
    }

    /**
     * Besides the dialog text, this state holds a RetryUpdateCardTap action, which is not passed
     * into the analytics event.
     */
    data class ShowUpdateCardError(
        val title: String,
        val message: String,
        val retryAction: CardManagementAction.RetryUpdateCardTap
    ) : CardManagementState(), TrackableEvent {
        override val firebaseEvent = FirebaseEvent.ToggleCardErrorShow(DialogEventParams(title, message))
    }

    data class ShowFeatureNotSupportedError(
        val title: String,
        val message: String
    ) : CardManagementState(), TrackableEvent {
        override val firebaseEvent = FirebaseEvent.ToggleCardErrorShow(DialogEventParams(title, message))
    }
}
