/*
 * Either a chosen add-money payment method or its explicit absence; Parcelize generates the code
 * that lets both cases be written to a Parcel.
 */
package com.melnofen.transact.android.v2.processor

import android.os.Parcelable
import com.melnofen.transact.android.v2.model.domain.AddMoneyPaymentMethod
import kotlinx.android.parcel.Parcelize

sealed class PaymentMethodChoice : Parcelable {
    @Parcelize
    data class Chosen(val method: AddMoneyPaymentMethod) : PaymentMethodChoice()
    @Parcelize
    object NoPaymentMethod : PaymentMethodChoice()
}
