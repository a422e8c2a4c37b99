/*
 * Adapter showing login portals as tappable rows and reporting taps as a stream. Each bound row
 * sets its text, hides its check image and, on click, pushes its item into a private relay, which
 * callers read through tapStream.
 */
package com.melnofen.transact.android.v2.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.melnofen.transact.android.v2.R
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class WidgetChooseLoginAdapter : BaseAdapter<WidgetChooseLoginAdapterItem, WidgetChooseLoginItemType>(WidgetChooseLoginItemType.values()) {
    /**
     * A publish relay keeps no history, so taps made before anyone subscribes are lost.
     */
    private val internalTapStream = PublishRelay.create<WidgetChooseLoginAdapterItem>()

    /**
     * hide() stops callers from casting back to the relay and emitting taps themselves.
     */
    val tapStream: Observable<WidgetChooseLoginAdapterItem> = internalTapStream.hide()

    override fun createViewHolder(parent: ViewGroup, enumViewType: WidgetChooseLoginItemType): BaseViewHolder<out WidgetChooseLoginAdapterItem> {
        return when (enumViewType) {
            WidgetChooseLoginItemType.LOGIN_ROW -> LoginRowViewHolder(parent)
        }
    }

    inner class LoginRowViewHolder(parent: ViewGroup)
        : BaseViewHolder<WidgetChooseLoginAdapterItem>(parent, R.layout.row_widget_configuration_choice) {

        private val widgetConfigurationChoiceText: TextView = itemView.findViewById(R.id.widget_configuration_choice_text)
        private val widgetConfigurationChoiceCheck: AppCompatImageView = itemView.findViewById(R.id.widget_configuration_choice_check)

        override fun bind(item: WidgetChooseLoginAdapterItem) {
            widgetConfigurationChoiceText.text = item.text
            widgetConfigurationChoiceCheck.visibility = View.GONE
            // The listener is replaced on every bind, so a recycled holder reports the item it now
            // shows.
            itemView.setOnClickListener {
                internalTapStream.accept(item)
            }
        }
    }

}
