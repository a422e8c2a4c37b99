/*
 * The given layout is inflated under the parent when the holder is built, and itemView is used as
 * the LayoutContainer root. Subclasses fill the row in bind.
 */
package com.melnofen.transact.android.v2.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.melnofen.transact.android.v2.util.inflate
import kotlinx.android.extensions.LayoutContainer

abstract class BaseViewHolder<I : BaseAdapterItem<*>>(parent: ViewGroup, @LayoutRes inflatableLayoutId: Int)
    : RecyclerView.ViewHolder(
        parent.inflate(inflatableLayoutId)
), LayoutContainer {

    override val containerView: View?
        get() = itemView

    abstract fun bind(item: I)
}
