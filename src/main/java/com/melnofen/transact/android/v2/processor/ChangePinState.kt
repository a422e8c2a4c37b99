/*
 * States the change-PIN screen can be put into, as a sealed hierarchy so a `when` over them can be
 * exhaustive. Every state except ShowProgress and ShowChangePinActive also implements
 * TrackableEvent, which pairs the state with a FirebaseEvent for analytics.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.DialogEventParams
import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.TrackableEvent

sealed class ChangePinState {

	object ShowProgress : ChangePinState()

	data class ShowError(
			val title: String,
			val message: String
	) : ChangePinState(), TrackableEvent {
		/**
		 * Built once when the state is created. It copies title and message into the dialog
		 * parameters, so the logged event carries the same text the error shows.
		 */
		override val firebaseEvent: FirebaseEvent = FirebaseEvent.ChangePinErrorShow(DialogEventParams(
				title = title,
				message = message
		))
	}

	object ShowSuccess : ChangePinState(), TrackableEvent {
		override val firebaseEvent: FirebaseEvent = FirebaseEvent.ChangePinSuccess
	}

	object ShowInvalidCurrentPin : ChangePinState(), TrackableEvent {
		override val firebaseEvent: FirebaseEvent = FirebaseEvent.ChangePinShowWrongFirstPin
	}

	object ShowPinDoesNotMatch : ChangePinState(), TrackableEvent {
		override val firebaseEvent: FirebaseEvent = FirebaseEvent.ChangePinShowInvalidInput
	}

	/**
	 * Shares ChangePinShowInvalidInput with ShowPinDoesNotMatch and ShowMissingInput, so analytics
	 * cannot tell these three cases apart.
	 */
	object ShowInvalidPinLength : ChangePinState(), TrackableEvent {
		override val firebaseEvent: FirebaseEvent = FirebaseEvent.ChangePinShowInvalidInput
	}

	data class ShowMissingInput(val oldPinValid: Boolean,
	                            val newPinValid: Boolean,
	                            val confirmPinValid: Boolean)
		: ChangePinState(), TrackableEvent {
		override val firebaseEvent: FirebaseEvent = FirebaseEvent.ChangePinShowInvalidInput
	}

	data class ShowChangePinActive(val showAsActive: Boolean) : ChangePinState()


}
