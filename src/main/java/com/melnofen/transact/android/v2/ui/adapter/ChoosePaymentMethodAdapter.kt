/*
 * Lists payment methods to choose from, plus a row for adding a card, and publishes a
 * PaymentMethodTap for each row tap through events. There is one row type. bind switches on the
 * item's subclass to pick the icon and text, shows the check mark when the item is checked, and
 * wires the row click to the relay. The adapter also tells the divider decoration which rows get a
 * divider.
 */
package com.melnofen.transact.android.v2.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler
import com.melnofen.transact.android.v2.ui.view.DividerDecorationDelegate
import com.melnofen.transact.android.v2.util.toUnit
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class ChoosePaymentMethodAdapter(private val brandedStyler: BrandedStyler)
    : BaseAdapter<ChoosePaymentMethodAdapterItem, ChoosePaymentMethodItemType>(ChoosePaymentMethodItemType.values()),
    DividerDecorationDelegate {

    private val internalEventStream: PublishRelay<PaymentMethodTap> = PublishRelay.create()
    val events: Observable<PaymentMethodTap> = internalEventStream.hide()

    override fun createViewHolder(
        parent: ViewGroup,
        enumViewType: ChoosePaymentMethodItemType
    ): BaseViewHolder<out ChoosePaymentMethodAdapterItem> {
        return when(enumViewType) {
            ChoosePaymentMethodItemType.PAYMENT_METHOD_ROW -> {
                PaymentMethodViewHolder(parent, brandedStyler)
            }
        }
    }

    /**
     * Every row except the last gets a divider. With 3 items, indexes 0 and 1 draw one and index 2
     * does not.
     */
    override fun shouldDrawDividerDecoration(atIndex: Int): Boolean = atIndex != itemCount - 1

    inner class PaymentMethodViewHolder(parent: ViewGroup, brandedStyler: BrandedStyler)
        : BaseViewHolder<ChoosePaymentMethodAdapterItem>(parent, R.layout.row_choose_payment_method) {

        override fun bind(item: ChoosePaymentMethodAdapterItem) {
            val icon = itemView.findViewById<ImageView>(R.id.cardIcon)
            val description = itemView.findViewById<TextView>(R.id.digits)
            val check = itemView.findViewById<ImageView>(R.id.cardCheck)
            // CreatePayment gets the add-card icon and text with branded styling. A saved method
            // shows its own icon and digits.
            when (item) {
                is ChoosePaymentMethodAdapterItem.CreatePayment -> {
                    icon.setImageResource(R.drawable.ic_add_card)
                    description.setText(R.string.add_credit_or_debit)
                    brandedStyler.styleIcon(icon!!)
                }
                is ChoosePaymentMethodAdapterItem.PaymentMethod -> {
                    with(item) {
                        icon.setImageResource(iconId)
                        description.text = cardDigits
                        // Resets the tint mode, because a recycled holder may last have shown
                        // CreatePayment and been passed to styleIcon.
                        icon.imageTintMode = null
                    }
                }
            }
            check!!.visibility = if (item.isChecked) View.VISIBLE else View.GONE
            // Each tap wraps the bound item in a PaymentMethodTap and pushes it to the relay
            // behind events.
            itemView.clicks().map { PaymentMethodTap(item) }.subscribe(internalEventStream).toUnit()
        }
    }
}
