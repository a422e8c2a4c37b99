/*
 * Shows cards in a list, each row with an icon, a number, a progress spinner and an enable switch,
 * and reports taps as a stream of items. Each holder styles its spinner and switch once, when it
 * is created. bind then sets the views from the item's state and sends both row and switch clicks
 * into one relay, which callers read through clicks.
 */
package com.melnofen.transact.android.v2.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler
import com.melnofen.transact.android.v2.ui.view.BrandedProgressSpinner
import com.melnofen.transact.android.v2.util.toUnit
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class CardListAdapter(val brandedStyler: BrandedStyler)
    : BaseAdapter<CardAdapterItem, CardItemTypes>(CardItemTypes.values()) {

    /**
     * Every holder pushes its bound item into this relay. clicks hides it, so callers can observe
     * the relay but cannot emit into it.
     */
    private val internalClickStream: PublishRelay<CardAdapterItem> = PublishRelay.create()
    val clicks: Observable<CardAdapterItem> = internalClickStream.hide()

    override fun createViewHolder(
        parent: ViewGroup,
        enumViewType: CardItemTypes
    ): BaseViewHolder<out CardAdapterItem> {
        return when (enumViewType) {
            CardItemTypes.CARD -> CardViewHolder(parent, brandedStyler)
        }
    }

    /**
     * The stable id is the hash of the card number, the same value items are matched by when
     * diffing.
     */
    override fun getItemId(position: Int): Long {
        return currentList[position].id.hashCode().toLong()
    }

    inner class CardViewHolder(parent: ViewGroup, brandedStyler: BrandedStyler)
        : BaseViewHolder<CardAdapterItem>(parent, R.layout.row_card) {

        init {
            brandedStyler.styleProgress(itemView.findViewById<BrandedProgressSpinner>(R.id.cardProgress))
            brandedStyler.styleSwitch(itemView.findViewById<Switch>(R.id.cardEnabledSwitch))
        }

        override fun bind(item: CardAdapterItem) {
            itemView.findViewById<TextView>(R.id.cardNumber).text = item.cardNumber
            itemView.findViewById<ImageView>(R.id.cardIcon).setImageResource(item.iconId)
            // In PROGRESS the spinner shows and the switch is hidden with INVISIBLE, which keeps
            // its space. ACTIVE checks the switch and INACTIVE unchecks it.
            itemView.findViewById<View>(R.id.cardProgress).visibility =
                if (item.state == CardAdapterItem.CardState.PROGRESS) View.VISIBLE else View.GONE
            val cardEnabledSwitch = itemView.findViewById<Switch>(R.id.cardEnabledSwitch)!!
            cardEnabledSwitch.apply {
                visibility = if (item.state == CardAdapterItem.CardState.PROGRESS) View.INVISIBLE else View.VISIBLE
                isChecked = item.state == CardAdapterItem.CardState.ACTIVE
                contentDescription = itemView.context.getString(R.string.card_manager_switch_description_format, item.cardNumber)
            }
            // The whole row and the switch both emit the bound item, so either tap reaches clicks
            // as the same item.
            itemView.clicks().map { item }.subscribe(internalClickStream).toUnit()
            cardEnabledSwitch.clicks().map { item }.subscribe(internalClickStream).toUnit()
        }
    }
}
