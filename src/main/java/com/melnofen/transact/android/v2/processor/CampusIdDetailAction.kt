/*
 * Defines the inputs that CampusIdDetailProcessor.handleAction dispatches on, some of them
 * carrying a fixed analytics event.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.TrackableEvent
import com.melnofen.transact.android.v2.ui.fragment.CampusIdDetailFragment

sealed class CampusIdDetailAction {

    /**
     * Actions implementing TrackableEvent have their firebaseEvent reported by
     * BaseProcessor.attach before handleAction runs; the two remove actions carry none.
     */
    data class ViewStarted(val arguments: CampusIdDetailFragment.Arguments) :
        CampusIdDetailAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.ScreenView.CampusIdMoreInformation
    }

    data class RemoveCredentialClick(
        val credentialId: String,
    ) : CampusIdDetailAction()

    /**
     * A singleton object, so the processor matches it by value without an is check.
     */
    object RemoveAllCredentialClick : CampusIdDetailAction()

    data class ShowBarcodeClick(val arguments: CampusIdDetailFragment.Arguments) :
        CampusIdDetailAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.BarcodeShowBarcodeTap
    }
}
