/*
 * Shows account choices as rows with a label and a check mark, and reports which item a row tap
 * selected. Taps go into a private relay and leave through tapStream, so outside code can observe
 * taps but not push items.
 */
package com.melnofen.transact.android.v2.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.melnofen.transact.android.v2.R
import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.core.Observable

class WidgetChooseAccountAdapter : BaseAdapter<WidgetChooseAccountAdapterItem, WidgetChooseAccountItemType>(WidgetChooseAccountItemType.values()) {

    /**
     * A PublishRelay passes each tap only to the subscribers present at that moment and never ends
     * with an error or completion.
     */
    private val internalTapStream: PublishRelay<WidgetChooseAccountAdapterItem> = PublishRelay.create()
    val tapStream: Observable<WidgetChooseAccountAdapterItem> = internalTapStream.hide()

    override fun createViewHolder(parent: ViewGroup, enumViewType: WidgetChooseAccountItemType): BaseViewHolder<out WidgetChooseAccountAdapterItem> {
        return when (enumViewType) {
            WidgetChooseAccountItemType.ACCOUNT_ROW -> AccountRowViewHolder(parent)
        }
    }

    inner class AccountRowViewHolder(parent: ViewGroup): BaseViewHolder<WidgetChooseAccountAdapterItem>(parent, R.layout.row_widget_configuration_choice) {

        private val widgetConfigurationChoiceText: TextView = itemView.findViewById(R.id.widget_configuration_choice_text)
        private val widgetConfigurationChoiceCheck: AppCompatImageView = itemView.findViewById(R.id.widget_configuration_choice_check)

        override fun bind(item: WidgetChooseAccountAdapterItem) {
            widgetConfigurationChoiceText.text = item.text
            // GONE rather than INVISIBLE, so an unchecked row leaves no space for the mark.
            widgetConfigurationChoiceCheck.visibility = if (item.isChecked) View.VISIBLE else View.GONE

            // The listener is replaced on each bind, so a recycled row reports the item it was
            // last bound to.
            itemView.setOnClickListener { internalTapStream.accept(item) }
        }
    }
}
