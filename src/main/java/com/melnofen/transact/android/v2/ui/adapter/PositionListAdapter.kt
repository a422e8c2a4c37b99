package com.melnofen.transact.android.v2.ui.adapter

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/**
 * Base adapter class for presenting List data in a [RecyclerView], including computing
 * diffs between Lists.
 *
 *
 * This class is a convenience wrapper around [PositionAsyncListDiffer] that implements
 * [Adapter.getItemCount] and [.getItem] to return the items of the current [List],
 * and adds a helper property [.getCurrentList] to retrieve the current List.
 *
 */
abstract class PositionListAdapter<T, VH : RecyclerView.ViewHolder>(
        diffCallback: PositionCallback<T>
) : RecyclerView.Adapter<VH>(), PositionAsyncListDiffer.ListListener<T> {

    /**
     * Diff results go to this adapter's notifyItem* methods.
     */
    private val differ = PositionAsyncListDiffer(AdapterListUpdateCallback(this), diffCallback)

    val currentList: List<T>
        get() = differ.currentList

    /**
     * No-op by default. Subclasses override it to react after each list swap.
     */
    public override fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {}

    /**
     * Submits a new list to be diffed, and displayed.
     *
     *
     * If a list is already being displayed, a diff will be computed, which
     * will dispatch Adapter.notifyItem events on the main thread.
     *
     * @param list The new list to be displayed.
     */
    fun submitList(list: List<T>?) {
        differ.submitList(list)
    }

    fun submitList(list: List<T>?, commitCallback: (() -> Unit)?) {
        differ.submitList(list, commitCallback)
    }

    /**
     * Returns the item at `position` in the most recently submitted [List].<br></br>
     * <br></br>
     * Note that this method may be expensive if the implementation of [List] does not have
     * efficient random access, such as [LinkedList].
     *
     * @param position Position of item to get.
     * @return The item at `position` in the most recently submitted [List].
     */
    fun getItem(position: Int): T {
        // Throws for a position outside the current list, including any position while no list has
        // been submitted.
        return differ.currentList[position]
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    /**
     * Must stay below the differ declaration. Initializers run in declaration order, so differ
     * would still be null if this ran earlier.
     */
    init {
        differ.addListListener(this)
    }
}
