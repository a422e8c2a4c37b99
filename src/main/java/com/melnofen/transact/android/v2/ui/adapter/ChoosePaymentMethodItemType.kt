/*
 * Single view type that both payment-method chooser rows report.
 */
package com.melnofen.transact.android.v2.ui.adapter

enum class ChoosePaymentMethodItemType {
    PAYMENT_METHOD_ROW
}
