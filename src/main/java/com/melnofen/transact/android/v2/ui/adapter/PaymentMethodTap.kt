/*
 * Wraps the tapped payment method item so it can travel as one event.
 */
package com.melnofen.transact.android.v2.ui.adapter

data class PaymentMethodTap(
    val item: ChoosePaymentMethodAdapterItem
)
