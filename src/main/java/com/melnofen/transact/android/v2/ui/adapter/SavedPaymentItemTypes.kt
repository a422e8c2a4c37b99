/*
 * Lists the row types the saved payment adapter can show, currently one.
 */
package com.melnofen.transact.android.v2.ui.adapter

enum class SavedPaymentItemTypes {
    PAYMENT_METHOD
}
