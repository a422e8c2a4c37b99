/*
 * Defines the two states the payment-method processor emits: a row list with an optional pending
 * UpdateTap, or the chosen id to close with.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.ui.adapter.ChoosePaymentMethodAdapterItem

sealed class ChoosePaymentMethodState {
    data class CloseWithResult(val selectedPaymentMethodId: String) : ChoosePaymentMethodState()
    data class ShowItems(
        val items: List<ChoosePaymentMethodAdapterItem>,
        val updateTapAction: ChoosePaymentMethodAction.UpdateTap?
    ) : ChoosePaymentMethodState()
}
