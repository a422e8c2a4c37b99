/*
 * Generic RecyclerView adapter that turns each item's enum type into a view type and back.
 * getItemViewType returns the ordinal of the item's itemType. RecyclerView passes that int to
 * onCreateViewHolder, which looks up the enum constant in values and asks the subclass for a
 * matching holder. Binding hands the item to the holder. By default, items match when their ids
 * are equal, and their contents match when they are equal.
 */
package com.melnofen.transact.android.v2.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup

abstract class BaseAdapter<I : BaseAdapterItem<E>, E : Enum<E>>(
    private val values: Array<E>,
    diffCallback: PositionCallback<I> = object : PositionCallback<I> {
        override fun areItemsTheSame(
            oldItemPosition: Int,
            oldItem: I,
            newItemPosition: Int,
            newItem: I
        ): Boolean {
            return oldItem.id == newItem.id
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItemPosition: Int,
            oldItem: I,
            newItemPosition: Int,
            newItem: I
        ): Boolean {
            return oldItem == newItem
        }
    }
) : PositionListAdapter<I, BaseViewHolder<I>>(diffCallback) {
    final override fun getItemViewType(position: Int): Int {
        return getItem(position).itemType.ordinal
    }

    final override fun onBindViewHolder(holder: BaseViewHolder<I>, position: Int) {
        holder.bind(getItem(position))
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<I> {
        // values must be the enum's values() array in declaration order, so that values[ordinal]
        // gives back the item's own constant.
        return createViewHolder(parent, values[viewType]) as BaseViewHolder<I>
    }

    abstract fun createViewHolder(parent: ViewGroup, enumViewType: E): BaseViewHolder<out I>
}
