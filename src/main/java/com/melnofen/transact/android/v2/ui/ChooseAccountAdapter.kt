/*
 * Shows a list of accounts where exactly one row can be checked, and reports each new selection.
 * Each bound row reads the adapter's selectedAccountItem to decide whether its check shows. A tap
 * on a different row redraws the old and new rows and then emits the item on selectionEvents.
 */
package com.melnofen.transact.android.v2.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.ui.adapter.BaseAdapter
import com.melnofen.transact.android.v2.ui.adapter.BaseViewHolder
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class ChooseAccountAdapter : BaseAdapter<ChooseAccountAdapterItem, ChooseAccountAdapterTypes>(ChooseAccountAdapterTypes.values()) {

    inner class ChooseAccountViewHolder(parent: ViewGroup)
        : BaseViewHolder<ChooseAccountAdapterItem>(parent, R.layout.row_choose_account) {

        override fun bind(item: ChooseAccountAdapterItem) {
            val title = itemView.findViewById<TextView>(R.id.account_row_title)
            val balance = itemView.findViewById<TextView>(R.id.account_row_balance)
            val check = itemView.findViewById<ImageView>(R.id.account_row_check)

            itemView.setOnClickListener {
                // Items are data classes, so this is structural equality, and tapping the
                // already-selected row neither redraws nor emits.
                if (selectedAccountItem != item) {
                    // Redraws the previously selected row so that its check is hidden.
                    notifyItemChanged(selectedAccountItem?.let { currentList.indexOf(it) } ?: -1) // un-select last selection
                    selectedAccountItem = item
                    notifyItemChanged(currentList.indexOf(item))
                    internalTapStream.accept(item)
                }
            }

            title.text = item.nameText
            balance.text = item.balanceText
            balance.setTextColor(itemView.context.getColor(item.balanceColor))
            // Rows are recycled, so visibility is set on every bind rather than only when shown.
            check.visibility = if (selectedAccountItem == item) View.VISIBLE else View.GONE
        }
    }

    override fun createViewHolder(parent: ViewGroup, enumViewType: ChooseAccountAdapterTypes): BaseViewHolder<out ChooseAccountAdapterItem> {
        return when(enumViewType) {
            ChooseAccountAdapterTypes.ACCOUNT -> ChooseAccountViewHolder(parent)
        }
    }

    /**
     * Assigning this from outside redraws nothing; only the click handler calls notifyItemChanged.
     */
    var selectedAccountItem: ChooseAccountAdapterItem? = null

    private val internalTapStream = PublishRelay.create<ChooseAccountAdapterItem>()
    /**
     * hide() exposes the relay only as an Observable, so subscribers cannot push items into it.
     */
    val selectionEvents: Observable<ChooseAccountAdapterItem> = internalTapStream.hide()
}
