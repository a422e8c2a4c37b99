/*
 * Wraps a SavedPaymentMethod together with the icon resource and texts that its row displays, and
 * can be put in a Parcel through @Parcelize.
 */
package com.melnofen.transact.android.v2.ui.adapter

import android.os.Parcelable

import androidx.annotation.DrawableRes

import com.melnofen.transact.android.v2.model.domain.SavedPaymentMethod

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SavedPaymentAdapterItem(
        @DrawableRes val iconId: Int,
        val mainText: String,
        val subText: String,
        val paymentMethod: SavedPaymentMethod
): BaseAdapterItem<SavedPaymentItemTypes>, Parcelable {

    /**
     * Two items wrapping the same payment method share an id.
     */
    override val id: String = paymentMethod.id

    override val itemType: SavedPaymentItemTypes = SavedPaymentItemTypes.PAYMENT_METHOD

}
