/*
 * A parcelable card row. Its id is the card number, so two rows with the same number count as the
 * same item when diffing. All of these rows use the CARD view type.
 */
package com.melnofen.transact.android.v2.ui.adapter

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CardAdapterItem(
        @DrawableRes val iconId: Int,
        val cardNumber: String,
        val state: CardState
) : BaseAdapterItem<CardItemTypes>, Parcelable {

    enum class CardState {
        ACTIVE, INACTIVE, PROGRESS
    }

    override val id: String = cardNumber

    override val itemType: CardItemTypes = CardItemTypes.CARD
}
