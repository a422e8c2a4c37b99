package com.melnofen.transact.android.v2.ui.adapter

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Wraps a ListUpdateCallback and a PositionCallback. The diff callbacks get each item's position
 * as well as the item, and only the last submitted list is latched.
 */
class PositionAsyncListDiffer<T>(
        private val updateCallback: ListUpdateCallback,
        private val diffCallback: PositionCallback<T>
) {

    /**
     * Copy-on-write lets a listener remove itself from inside onCurrentListChanged without a
     * ConcurrentModificationException during the forEach.
     */
    private val listeners = CopyOnWriteArrayList<ListListener<T>>()

    private var list: List<T>? = null

    /**
     * A null list reads as an empty list, so callers never see null.
     */
    val currentList: List<T>
        get() = if (list == null) emptyList() else list!!

    private var submitDisposable: Disposable? = null

    constructor(
            adapter: RecyclerView.Adapter<*>,
            diffCallback: PositionCallback<T>
    ) : this(AdapterListUpdateCallback(adapter), diffCallback)

    /**
     * Submits a new list to be diffed and displayed.
     *
     *
     * If a list is already being displayed, a diff will be computed against it, to minimize the
     * change in the RecyclerView to just that which has changed. The changes are then dispatched
     * on the main thread via the [ListUpdateCallback].
     *
     *
     * If a previous diff result is still pending, it is disposed, so only the last list submitted
     * will be shown. Passing a null list removes all items.
     *
     * @param newList    The new [List] to be displayed.
     * @param commitCallback Optional callback to be invoked when the new list has been applied to the UI.
     */
    fun submitList(
            newList: List<T>?,
            commitCallback: (() -> Unit)? = null
    ) {

        // Cancel any pending diff result
        submitDisposable?.dispose()

        // This is an identity check, not equals. A list with equal content but a new instance is
        // still diffed. The same instance mutated in place produces no update events, but
        // commitCallback still runs.
        if (newList === list) {
            // nothing to do
            commitCallback?.invoke()
            return
        }

        val previousList = currentList
        // Here list is never null: if both were null, the identity check above already returned.
        // Example: clearing a 5-item list sends onRemoved(0, 5).
        if (newList == null) {
            val countRemoved = list!!.size
            list = null
            updateCallback.onRemoved(0, countRemoved)
            onCurrentListChanged(previousList, commitCallback)
            return
        }

        // The first list skips diffing and is inserted whole. Example: 3 items give onInserted(0,
        // 3).
        if (list == null) {
            list = newList
            updateCallback.onInserted(0, newList.size)
            onCurrentListChanged(previousList, commitCallback)
            return
        }

        // Snapshot of the displayed list, so the diff compares against the list as it was when
        // submitted.
        val oldList = list
        // Keeping the disposable lets the next submitList cancel delivery of this result. Passing
        // true asks DiffUtil to detect moves.
        submitDisposable = Single.fromCallable {
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return oldList!!.size
                }

                override fun getNewListSize(): Int {
                    return newList.size
                }

                // A null item paired with a non-null one is never the same item.
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem = oldList!![oldItemPosition]
                    val newItem = newList[newItemPosition]
                    return if (oldItem != null && newItem != null) {
                        // Positions are passed through so implementations can decide identity by
                        // position, not only by item data.
                        diffCallback.areItemsTheSame(oldItemPosition, oldItem, newItemPosition, newItem)
                    } else oldItem == null && newItem == null
                    // If both items are null we consider them the same.
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem = oldList!![oldItemPosition]
                    val newItem = newList[newItemPosition]
                    return if (oldItem != null && newItem != null) {
                        diffCallback.areContentsTheSame(oldItemPosition, oldItem, newItemPosition, newItem)
                    } else { if (oldItem == null && newItem == null) true else throw AssertionError() }
                    // If both items are null we consider them the same. If only one is null, we throw an
                    // assertion error since it shouldn't be possible to get a null entry
                }

                override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                    val oldItem = oldList!![oldItemPosition]
                    val newItem = newList[newItemPosition]
                    return if (oldItem != null && newItem != null) {
                        diffCallback.getChangePayload(oldItemPosition, oldItem, newItemPosition, newItem)
                    } else throw AssertionError()
                    // There is no reason to get changePayload for 2 items that have been considered
                    // the same by areItemsTheSame and areContentsTheSame.
                }
            }, true)
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: Consumer<DiffUtil.DiffResult> {
                // Delivered on the main thread, so the list swap and the adapter notifications
                // happen there.
                override fun accept(diffResult: DiffUtil.DiffResult) {
                    latchList(newList, diffResult, commitCallback)
                }
            })
    }

    private fun latchList(
            newList: List<T>,
            diffResult: DiffUtil.DiffResult,
            commitCallback: (() -> Unit)?
    ) {
        // Captured before the swap so listeners receive both the old and the new list.
        val previousList = currentList
        // The adapter reads currentList while it handles the dispatched events, so it must already
        // hold the new list.
        list = newList
        // notify last, after list is updated
        diffResult.dispatchUpdatesTo(updateCallback)
        onCurrentListChanged(previousList, commitCallback)
    }


    /**
     * Listeners run before commitCallback, so the callback sees any state the listeners updated.
     */
    private fun onCurrentListChanged(
            previousList: List<T>,
            commitCallback: (() -> Unit)?
    ) {
        // current list is always the latest list
        listeners.forEach { listener ->
            listener.onCurrentListChanged(previousList, currentList)
        }
        commitCallback?.invoke()
    }

    /**
     * Add a ListListener to receive updates when the current list changes.
     *
     * @param listener Listener to receive updates.
     */
    fun addListListener(listener: ListListener<T>) {
        listeners += listener
    }

    /**
     * Remove a previously registered ListListener.
     *
     * @param listener Previously registered listener.
     * @see .addListListener
     */
    fun removeListListener(listener: ListListener<T>) {
        listeners -= listener
    }

    /**
     * Listener for when the current List is replaced on a [PositionAsyncListDiffer].
     *
     * @param <T> Type of items in List
     * @see PositionAsyncListDiffer.addListListener
     * @see .removeListListener
     */
    interface ListListener<T> {
        /**
         * Called after the current List has been updated.
         *
         * @param previousList The previous list.
         * @param currentList The new current list.
         */
        fun onCurrentListChanged(
                previousList: List<T>, currentList: List<T>
        )
    }
}
