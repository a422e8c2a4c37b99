/*
 * A RecyclerView adapter that shows a list of option strings as clickable text rows. Each tap
 * reports the row's index to the listener. Accessibility state is set once, when a row's holder is
 * created. The text and click handler are set on every bind, because recycled holders move between
 * positions.
 */
package com.melnofen.transact.android.v2.ui.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.ui.fragment.util.AccessibilityUtils

class DialogOptionsAdapter(val options: List<String>, val listener: TransactOptionsPickerDialogItemSelected) : RecyclerView.Adapter<DialogOptionsAdapterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogOptionsAdapterViewHolder {
        val holder = DialogOptionsAdapterViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_dialog_options, parent, false))

        // Placed in onCreateViewHolder because the enabled button state is the same for every row.
        AccessibilityUtils.setButtonStateAndContentDescription(holder.itemView.context, holder.optionItemView, enabled = true)

        return holder
    }

    override fun onBindViewHolder(holder: DialogOptionsAdapterViewHolder, position: Int) {
        with(holder) {
            optionItemView.text = options[position]
            optionItemView.setOnClickListener {
                // Passes the bound position, which is the index into options of the tapped text.
                listener.onItemSelected(position)
            }
        }
    }

    override fun getItemCount() = options.size
}
