/*
 * Turns the saved payment methods of a chooser screen into adapter rows and pushes them, and the
 * final choice, to the state stream inherited from BaseProcessor. handleAction routes each action
 * to one handler. ViewOnScreen builds the first list, ChoosePaymentRowTap rebuilds it with a new
 * checked row, and UpdateTap closes the screen. Both list states carry an UpdateTap for the
 * current selection, and if that action is later passed to handleAction, handleUpdateTap emits
 * CloseWithResult with the method's id. No state is kept between calls, and each handler works
 * only from the action it receives.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.model.domain.AddMoneyPaymentMethod
import com.melnofen.transact.android.v2.model.domain.SavedPaymentMethod
import com.melnofen.transact.android.v2.transform.PaymentMethodFormatter
import com.melnofen.transact.android.v2.ui.adapter.ChoosePaymentMethodAdapterItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Processor used to send a list of [SavedPaymentMethod] to the state stream
 * as adapter items, ready to be observed.
 */
class ChoosePaymentMethodProcessor @Inject constructor(
    val formatter: PaymentMethodFormatter,
    analytics: AnalyticsManager,
    rxSchedulers: RxSchedulers,
    subscriptions: CompositeDisposable
) : BaseProcessor<ChoosePaymentMethodState, ChoosePaymentMethodAction>(
    analytics,
    rxSchedulers,
    subscriptions
) {
    override fun handleAction(action: ChoosePaymentMethodAction) {
        when (action) {
            is ChoosePaymentMethodAction.UpdateTap -> {
                handleUpdateTap(action)
            }
            is ChoosePaymentMethodAction.ChoosePaymentRowTap -> {
                handleChoosePaymentRowTap(action)
            }
            is ChoosePaymentMethodAction.ViewOnScreen -> {
                handleViewOnScreen(action)
            }
        }
    }

    /**
     * Wraps each saved method as AddMoneyPaymentMethod.Saved so the formatter can pick its icon
     * and masked digits, keeping the input order. A row is checked only when its id equals
     * initialSelectionId; with ids A and B and an initial selection B, row B is checked and row A
     * is not. If no id matches, including on an empty list, no row is checked and updateTapAction
     * is null.
     */
    private fun handleViewOnScreen(action: ChoosePaymentMethodAction.ViewOnScreen) {
        val items = mutableListOf<ChoosePaymentMethodAdapterItem>()
        //add Saved payment method
        items += action.paymentMethods.map { paymentMethod ->
            val addMoneyPaymentMethod = AddMoneyPaymentMethod.Saved(paymentMethod)
            ChoosePaymentMethodAdapterItem.PaymentMethod(
                formatter.getDrawableId(addMoneyPaymentMethod),
                formatter.getMaskedDigits(addMoneyPaymentMethod),
                paymentMethod.id,
                paymentMethod.id == action.initialSelectionId,
                addMoneyPaymentMethod
            )
        }
        //send the list to stream, with an UpdateTap for the initial selection if it exists
        val selectedMethod = action.paymentMethods.find { it.id == action.initialSelectionId }
        // find returns the first match, so if two methods share the initial id, both rows are
        // checked above but only the first one feeds the UpdateTap.
        val updateTapAction = selectedMethod?.let { ChoosePaymentMethodAction.UpdateTap(it) }
        stateStream.accept(
            ChoosePaymentMethodState.ShowItems(
                items,
                updateTapAction
            )
        )
    }

    /**
     * A tapped row that is not a PaymentMethod, or whose method is not Saved, is ignored and
     * nothing is emitted.
     */
    private fun handleChoosePaymentRowTap(action: ChoosePaymentMethodAction.ChoosePaymentRowTap) {
        //only a tap on a Saved payment method changes the selection
        if (action.tappedItem is ChoosePaymentMethodAdapterItem.PaymentMethod) {
            val adapterItem = action.tappedItem
            if (adapterItem.paymentMethod is AddMoneyPaymentMethod.Saved) {
                // Every row is copied with its check flag set from data-class equality with the
                // tapped item. The tapped row becomes checked and the previously checked one is
                // cleared, unless another row is equal to the tapped one in every field.
                val items = action.items.map { item ->
                    when (item) {
                        is ChoosePaymentMethodAdapterItem.CreatePayment -> {
                            // The equality flag is passed positionally, so it goes to the first
                            // constructor parameter of CreatePayment.
                            item.copy(action.tappedItem == item)
                        }
                        is ChoosePaymentMethodAdapterItem.PaymentMethod -> {
                            item.copy(
                                isChecked = action.tappedItem == item
                            )
                        }
                    }
                }

                // Emits the rebuilt list with an UpdateTap for the tapped saved method, the same
                // shape ViewOnScreen produces.
                stateStream.accept(
                    ChoosePaymentMethodState.ShowItems(
                        items,
                        ChoosePaymentMethodAction.UpdateTap(adapterItem.paymentMethod.method)
                    )
                )
            }
        }
    }

    private fun handleUpdateTap(action: ChoosePaymentMethodAction.UpdateTap) {
        stateStream.accept(
            ChoosePaymentMethodState.CloseWithResult(action.selectedPaymentMethod.id)
        )
    }
}
