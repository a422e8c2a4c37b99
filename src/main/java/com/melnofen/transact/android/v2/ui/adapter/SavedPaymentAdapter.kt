/*
 * Shows saved payment rows. createViewHolder maps the single enum type to a holder that inflates
 * row_saved_payment_inflatable, and bind copies an item's icon resource, main text and subtext
 * into that row's views.
 */
package com.melnofen.transact.android.v2.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.melnofen.transact.android.v2.R

/**
 * The list adapter to show [SavedPaymentMethod] items.
 */
class SavedPaymentAdapter : BaseAdapter<SavedPaymentAdapterItem, SavedPaymentItemTypes>(SavedPaymentItemTypes.values()) {

    override fun createViewHolder(parent: ViewGroup, enumViewType: SavedPaymentItemTypes): BaseViewHolder<out SavedPaymentAdapterItem> {
        // The when covers each enum constant, so adding a constant to SavedPaymentItemTypes stops
        // this from compiling until a holder is added for it.
        return when (enumViewType) {
            SavedPaymentItemTypes.PAYMENT_METHOD -> PaymentMethodViewHolder(parent)
        }
    }

    inner class PaymentMethodViewHolder(parent: ViewGroup): BaseViewHolder<SavedPaymentAdapterItem>(parent, R.layout.row_saved_payment_inflatable) {

        override fun bind(item: SavedPaymentAdapterItem) {

            // These views are looked up again on every bind instead of being kept in fields.
            val icon = itemView.findViewById<ImageView>(R.id.savedPaymentIcon)
            val mainText = itemView.findViewById<TextView>(R.id.savedPaymentMainText)
            val subtext = itemView.findViewById<TextView>(R.id.savedPaymentSubtext)

            icon.setImageResource(item.iconId)
            mainText.text = item.mainText
            subtext.text = item.subText

        }
    }
}
