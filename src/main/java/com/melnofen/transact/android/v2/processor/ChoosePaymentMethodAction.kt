/*
 * Inputs for choosing a saved payment method, as a sealed hierarchy. Only ViewOnScreen implements
 * TrackableEvent, and it logs a screen view.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.TrackableEvent
import com.melnofen.transact.android.v2.model.domain.SavedPaymentMethod
import com.melnofen.transact.android.v2.ui.adapter.ChoosePaymentMethodAdapterItem

sealed class ChoosePaymentMethodAction {

	/**
	 * Carries the whole item list along with the tapped item, so the handler gets both in one
	 * value.
	 */
	data class ChoosePaymentRowTap(
			val tappedItem: ChoosePaymentMethodAdapterItem,
			val items: List<ChoosePaymentMethodAdapterItem>
	) : ChoosePaymentMethodAction()

	data class UpdateTap(val selectedPaymentMethod: SavedPaymentMethod) : ChoosePaymentMethodAction()

	data class ViewOnScreen(
			val paymentMethods: List<SavedPaymentMethod>,
			val initialSelectionId: String
	) : ChoosePaymentMethodAction(), TrackableEvent {
		override val firebaseEvent = FirebaseEvent.ScreenView.LowBalanceChoosePayment
	}
}
