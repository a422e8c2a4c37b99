/*
 * States that PaymentMethodsProcessor emits to the payment methods screen. Singleton objects cover
 * progress, navigating back, the empty case and resetting swiped rows, while the data classes
 * carry the list items or a dialog.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.TrackableEvent
import com.melnofen.transact.android.v2.ui.adapter.SavedPaymentAdapterItem

sealed class PaymentMethodsState {

    object Progress : PaymentMethodsState()

    object NavigateBack : PaymentMethodsState()

    data class ShowPaymentMethods(
        val items: List<SavedPaymentAdapterItem>
    ) : PaymentMethodsState()

    object ShowPaymentEmpty : PaymentMethodsState()

    object ResetSwipedPayments : PaymentMethodsState()

    /**
     * The dialog holds the actions to send back on confirm or cancel, so the screen can route the
     * reply without knowing why the dialog was shown. firebaseEvent fulfils TrackableEvent.
     */
    data class ShowDialog(
        val title: String,
        val message: String,
        val confirmText: String,
        val cancelText: String,
        val confirmAction: PaymentMethodsAction,
        val cancelAction: PaymentMethodsAction,
        override val firebaseEvent: FirebaseEvent
    ) : PaymentMethodsState(), TrackableEvent
}
