/*
 * Turns payment-methods screen actions into PaymentMethodsState values pushed onto stateStream,
 * which the base processor owns along with analytics, schedulers and subscriptions. Loading and
 * deleting both emit Progress first and then run a CardManager call through signOutIfExpired. They
 * map the result to a list or empty state, turn any error into a ShowDialog that carries retry and
 * cancel actions, and apply ioToMain before feeding stateStream. A swipe only opens a confirm
 * dialog whose confirm action holds the swiped item and the current list, so the later delete can
 * work out the remaining items without reloading.
 */
package com.melnofen.transact.android.v2.processor

import android.content.res.Resources
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.analytics.DialogEventParams
import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.dataControl.manager.CardManager
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.model.domain.SavedPaymentMethod
import com.melnofen.transact.android.v2.navigation.ExpiredTokenMonitor
import com.melnofen.transact.android.v2.navigation.signOutIfExpired
import com.melnofen.transact.android.v2.transform.getDisplayDigits
import com.melnofen.transact.android.v2.ui.adapter.SavedPaymentAdapterItem
import com.melnofen.transact.android.v2.util.onErrorLogAndReturn
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class PaymentMethodsProcessor @Inject constructor(
    private val cardManager: CardManager,
    private val res: Resources,
    private val expiredTokenMonitor: ExpiredTokenMonitor,
    analytics: AnalyticsManager,
    rxSchedulers: RxSchedulers,
    subscriptions: CompositeDisposable
) : BaseProcessor<PaymentMethodsState, PaymentMethodsAction>(
    analytics, rxSchedulers, subscriptions) {

    /**
     * Used as an expression with no else branch, so every action subtype has to appear here for
     * the code to compile.
     */
    override fun handleAction(action: PaymentMethodsAction) = when (action) {
        is PaymentMethodsAction.ViewOnScreen -> handleViewOnScreen(action)
        is PaymentMethodsAction.LoadPaymentsErrorRetryTap -> handleLoadPaymentRetryTap()
        is PaymentMethodsAction.LoadPaymentsErrorDismiss -> handleLoadPaymentsErrorDismiss()
        is PaymentMethodsAction.PaymentSwiped -> handlePaymentSwiped(action)
        is PaymentMethodsAction.ConfirmDeleteTap -> handleConfirmDeleteTap(action)
        is PaymentMethodsAction.ConfirmDeleteDismiss -> handleConfirmDeleteDismiss()
        is PaymentMethodsAction.DeleteErrorDismiss -> handleDeleteErrorDismiss()
    }

    /**
     * Both ConfirmDeleteTap.Initial and ConfirmDeleteTap.Retry end up here. After the remote
     * delete succeeds, the new list is derived locally from currentItems rather than fetched
     * again. Example: with currentItems [A, B] and item A the result is ShowPaymentMethods([B]);
     * with currentItems [A] it is ShowPaymentEmpty.
     */
    private fun handleConfirmDeleteTap(action: PaymentMethodsAction.ConfirmDeleteTap) {
        stateStream.accept(PaymentMethodsState.Progress)

        cardManager.deletePaymentMethod(action.item.paymentMethod.id)
            .map {
                // Sits inside map, so the removal event is logged only when the delete call emits
                // a success.
                analytics.onFirebaseEvent(FirebaseEvent.ShowPaymentRemoved)
                // List minus an element drops only the first item equal to it, so the match
                // depends on the adapter item's equality.
                val updatedItems = action.currentItems - action.item

                if (updatedItems.isEmpty()) {
                    PaymentMethodsState.ShowPaymentEmpty
                } else {
                    PaymentMethodsState.ShowPaymentMethods(updatedItems)
                }
            }.signOutIfExpired(expiredTokenMonitor)
            .onErrorLogAndReturn { e ->
                val title = e.dialogTitle(res)
                // Title and message are computed once and reused in the dialog, the retry action,
                // the dismiss action and the analytics params, so all of them carry the same text.
                val message = e.dialogMessage(res,
                    R.string.message_remove_payment_method_error)

                // Retry keeps the original item and pre-delete list, so tapping it runs this
                // method again with identical inputs.
                PaymentMethodsState.ShowDialog(
                    title = title,
                    message = message,
                    confirmText = res.getString(R.string.retry),
                    cancelText = res.getString(R.string.cancel),
                    confirmAction = PaymentMethodsAction.ConfirmDeleteTap.Retry(
                        action.item,
                        action.currentItems,
                        title,
                        message
                    ),
                    cancelAction = PaymentMethodsAction.DeleteErrorDismiss(title, message),
                    firebaseEvent = FirebaseEvent.DeletePaymentErrorShow(
                        DialogEventParams(
                            title = title,
                            message = message
                        )
                    )
                )
            }.compose(rxSchedulers.ioToMain())
            .subscribe(stateStream)
            .addTo(subscriptions)
    }

    /**
     * Nothing is deleted at this point; the dialog's confirm action carries the item and list
     * forward, and cancelling sends ConfirmDeleteDismiss, which resets swiped rows.
     */
    private fun handlePaymentSwiped(action: PaymentMethodsAction.PaymentSwiped) {
        stateStream.accept(
            PaymentMethodsState.ShowDialog(
                title = res.getString(R.string.payment_methods_delete_title),
                message = res.getString(R.string.payment_methods_delete_message,
                    action.item.paymentMethod.name),
                cancelText = res.getString(R.string.cancel),
                cancelAction = PaymentMethodsAction.ConfirmDeleteDismiss,
                confirmText = res.getString(R.string.remove),
                confirmAction = PaymentMethodsAction.ConfirmDeleteTap.Initial(
                    action.item,
                    action.currentItems
                ),
                firebaseEvent = FirebaseEvent.ConfirmDeletePaymentShow
            )
        )
    }

    /**
     * Fetches only when the screen reports that no payments are showing, so coming back to a
     * screen that already lists them does not reload.
     */
    private fun handleViewOnScreen(action: PaymentMethodsAction.ViewOnScreen) {
        if (!action.arePaymentsShowing) {
            fetchCardsInternal()
        }
    }

    private fun handleLoadPaymentRetryTap() = fetchCardsInternal()

    /**
     * Shared by the first view of the screen and by the error retry, so both paths produce the
     * same Progress, list, empty or dialog states.
     */
    private fun fetchCardsInternal() {
        stateStream.accept(PaymentMethodsState.Progress)

        cardManager.getPaymentMethods().signOutIfExpired(expiredTokenMonitor).map {
            // An empty savedPayments becomes ShowPaymentEmpty instead of ShowPaymentMethods with
            // an empty list.
            val mappedItems = it.savedPayments.map { method -> method.toAdapterItem() }
            if (mappedItems.isEmpty()) {
                PaymentMethodsState.ShowPaymentEmpty
            } else {
                PaymentMethodsState.ShowPaymentMethods(mappedItems)
            }
        }
        .onErrorLogAndReturn { e ->
            val title = e.dialogTitle(res)
            val message = e.dialogMessage(res,
                R.string.message_load_payment_methods_error)

            // Retry re-enters fetchCardsInternal, while cancel maps to NavigateBack because the
            // screen has nothing to show.
            PaymentMethodsState.ShowDialog(
                title = title,
                message = message,
                confirmText = res.getString(R.string.retry),
                cancelText = res.getString(R.string.cancel),
                confirmAction = PaymentMethodsAction.LoadPaymentsErrorRetryTap(title, message),
                cancelAction = PaymentMethodsAction.LoadPaymentsErrorDismiss(title, message),
                firebaseEvent = FirebaseEvent.LoadPaymentsErrorShow(
                    DialogEventParams(
                        title = title,
                        message = message
                    )
                )
            )
        }.compose(rxSchedulers.ioToMain())
        .subscribe(stateStream)
        .addTo(subscriptions)
    }

    private fun handleLoadPaymentsErrorDismiss() = stateStream.accept(PaymentMethodsState.NavigateBack)

    /**
     * Both delete dismissals emit ResetSwipedPayments and leave the list itself untouched.
     */
    private fun handleDeleteErrorDismiss() = stateStream.accept(PaymentMethodsState.ResetSwipedPayments)

    private fun handleConfirmDeleteDismiss() = stateStream.accept(PaymentMethodsState.ResetSwipedPayments)

    /**
     * The adapter item keeps the whole SavedPaymentMethod, which the delete flow later reads for
     * its id.
     */
    private fun SavedPaymentMethod.toAdapterItem(): SavedPaymentAdapterItem =
        SavedPaymentAdapterItem(
            iconId = type.drawableId,
            mainText = name,
            subText = getDisplayDigits(res),
            paymentMethod = this
        )
}
