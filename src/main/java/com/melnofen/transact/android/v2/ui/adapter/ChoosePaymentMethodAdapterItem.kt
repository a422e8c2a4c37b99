/*
 * Models payment-method chooser rows as a Parcelable sealed hierarchy so they can be kept in a
 * Bundle; each row carries an id, a view type and a checked flag.
 */
package com.melnofen.transact.android.v2.ui.adapter

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.melnofen.transact.android.v2.model.domain.AddMoneyPaymentMethod
import kotlinx.android.parcel.Parcelize

sealed class ChoosePaymentMethodAdapterItem : BaseAdapterItem<ChoosePaymentMethodItemType>, Parcelable {
    abstract val isChecked: Boolean

    @Parcelize
    data class CreatePayment(override val isChecked: Boolean) : ChoosePaymentMethodAdapterItem() {
        /**
         * Fixed id, so every CreatePayment row shares one identity whatever its isChecked value.
         */
        override val id = "add_payment_row"
        override val itemType = ChoosePaymentMethodItemType.PAYMENT_METHOD_ROW
    }

    @Parcelize
    data class PaymentMethod(
        @DrawableRes val iconId: Int,
        val cardDigits: String,
        override val id: String,
        override val isChecked: Boolean,
        val paymentMethod: AddMoneyPaymentMethod
    ) : ChoosePaymentMethodAdapterItem() {
        /**
         * Same view type as CreatePayment, so the two row kinds are told apart by subclass.
         */
        override val itemType = ChoosePaymentMethodItemType.PAYMENT_METHOD_ROW
    }
}
