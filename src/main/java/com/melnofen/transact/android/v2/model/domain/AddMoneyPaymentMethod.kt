/*
 * Models where added money comes from: an existing saved payment method or a newly entered payment
 * form, as one sealed parcelable type.
 */
package com.melnofen.transact.android.v2.model.domain

import android.os.Parcelable
import com.melnofen.transact.android.v2.processor.AddPaymentForm
import kotlinx.android.parcel.Parcelize

sealed class AddMoneyPaymentMethod : Parcelable {
    @Parcelize
    data class Saved(val method: SavedPaymentMethod) : AddMoneyPaymentMethod()

    @Parcelize
    data class New(val form: AddPaymentForm) : AddMoneyPaymentMethod()
}
