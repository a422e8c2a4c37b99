/*
 * Looks up a dialog option row's text view once, at construction, so binding does not repeat the
 * findViewById lookup.
 */
package com.melnofen.transact.android.v2.ui.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnofen.transact.android.v2.R

class DialogOptionsAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val optionItemView: TextView = itemView.findViewById(R.id.id_option_item_textview)
}
