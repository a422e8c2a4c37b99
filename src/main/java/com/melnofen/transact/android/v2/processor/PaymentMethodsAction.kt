/*
 * Models each user action on a payment-methods screen as one subtype of a sealed hierarchy,
 * carrying only the data that action needs. Every concrete action also implements TrackableEvent,
 * so the same value that is handled can be logged with its analytics event. The two confirm-delete
 * taps share a sealed parent, so they can be handled together.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.DialogEventParams
import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.TrackableEvent
import com.melnofen.transact.android.v2.ui.adapter.SavedPaymentAdapterItem

/**
 * Being sealed lets a `when` over these actions be exhaustive without an else branch.
 */
sealed class PaymentMethodsAction {
    data class ViewOnScreen(
        val arePaymentsShowing: Boolean
    ) : PaymentMethodsAction(), TrackableEvent {
        /**
         * Declared in the class body, so it is left out of equals, hashCode and toString;
         * arePaymentsShowing never changes the event.
         */
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.ScreenView.PaymentMethods
    }

    data class PaymentSwiped(
        val item: SavedPaymentAdapterItem,
        val currentItems: List<SavedPaymentAdapterItem>
    ) : PaymentMethodsAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.PaymentMethodSwipe
    }

    /**
     * The abstract item and currentItems let a handler read both fields without first telling
     * Initial from Retry.
     */
    sealed class ConfirmDeleteTap : PaymentMethodsAction() {
        abstract val item: SavedPaymentAdapterItem
        abstract val currentItems: List<SavedPaymentAdapterItem>

        data class Initial(
            override val item: SavedPaymentAdapterItem,
            override val currentItems: List<SavedPaymentAdapterItem>
            ) : ConfirmDeleteTap(), TrackableEvent {
            override val firebaseEvent: FirebaseEvent = FirebaseEvent.ConfirmDeletePaymentConfirm
        }

        data class Retry(
            override val item: SavedPaymentAdapterItem,
            override val currentItems: List<SavedPaymentAdapterItem>,
            val title: String,
            val message: String
        ) : ConfirmDeleteTap(), TrackableEvent {
            /**
             * Built once at construction from the dialog text, so two Retry taps with different
             * error text log different event parameters.
             */
            override val firebaseEvent: FirebaseEvent = FirebaseEvent.DeletePaymentErrorRetry(DialogEventParams(title,message))
        }
    }

    /**
     * A singleton, since dismissing the confirm dialog needs no payload.
     */
    object ConfirmDeleteDismiss : PaymentMethodsAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.ConfirmDeletePaymentCancel
    }

    data class DeleteErrorDismiss(
        val title: String,
        val message: String
    ) : PaymentMethodsAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.DeletePaymentErrorDismiss(DialogEventParams(title,message))
    }

    data class LoadPaymentsErrorDismiss(
        val title: String,
        val message: String
    ) : PaymentMethodsAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.LoadPaymentsErrorDismiss(DialogEventParams(title,message))
    }

    data class LoadPaymentsErrorRetryTap(
        val title: String,
        val message: String
    ) : PaymentMethodsAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.LoadPaymentsErrorRetry(DialogEventParams(title,message))
    }
}
