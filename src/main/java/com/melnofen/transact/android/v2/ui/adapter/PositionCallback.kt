package com.melnofen.transact.android.v2.ui.adapter

/**
 * Mirrors DiffUtil's item callbacks, but each check also receives the item's position in its list.
 */
interface PositionCallback<T> {

    /**
     * Called by the DiffUtil to decide whether two object represent the same Item.
     *
     *
     * For example, if your items have unique ids, this method should check their id equality.
     *
     * @param oldItemPosition The position of the item in the old list
     * @param oldItem The item in the old list
     * @param newItemPosition The position of the item in the new list
     * @param newItem The item in the new list
     *
     * @return True if the two items represent the same object or false if they are different.
     *
     * @see androidx.recyclerview.widget.DiffUtil.Callback.areItemsTheSame
     */
    fun areItemsTheSame(oldItemPosition: Int, oldItem: T, newItemPosition: Int, newItem: T): Boolean

    /**
     * Called by the DiffUtil when it wants to check whether two items have the same data.
     * DiffUtil uses this information to detect if the contents of an item has changed.
     *
     *
     * DiffUtil uses this method to check equality instead of [Object.equals]
     * so that you can change its behavior depending on your UI.
     * For example, if you are using DiffUtil with a
     * [androidx.recyclerview.widget.RecyclerView.Adapter], you should
     * return whether the items' visual representations are the same.
     *
     * @param oldItemPosition The position of the item in the old list
     * @param newItemPosition The position of the item in the new list which replaces the
     * oldItem
     *
     * @return False if you want DiffUtil to identify oldItem and newItem as a `Change`,
     * which will result in calling
     * [androidx.recyclerview.widget.RecyclerView.Adapter.onBindViewHolder].
     *
     * @see androidx.recyclerview.widget.RecyclerView.Adapter.onBindViewHolder
     * @see androidx.recyclerview.widget.DiffUtil.Callback.areContentsTheSame
     */
    fun areContentsTheSame(oldItemPosition: Int, oldItem: T, newItemPosition: Int, newItem: T): Boolean

    /**
     * Optional method to provide a payload with a change notification when the
     * [.areItemsTheSame] returns true and the [.areContentsTheSame]
     * returns false for 2 items.
     *
     *
     * This information is sent as the payloads parameter into the
     * [androidx.recyclerview.widget.RecyclerView.Adapter.onBindViewHolder].
     *
     *
     * A sample usage for this method might be to pass the cell that has changed in a grid layout.
     * You can then use the payload in the adapter to re-bind the changed item similar to the
     * following code:
     *
     * <pre>`
     * public void onBindViewHolder(ViewHolder vh, int position, List<Object> payloads) {
     * if (payloads.isEmpty()) {
     * onBindViewHolder(vh, position);
     * return
     * }
     * int updateMask = 0;
     * for (Object payload : payloads) {
     * updateMask |= (Integer) payload;
     * }
     * if ((updateMask & UPDATE_CELL_MASK) != 0) {
     * // re-bind the new cell value
     * }
     * // do the other partial binds
     * } `</pre>
     *
     *
     * @param oldItemPosition The position of the item in the old list
     * @param newItemPosition The position of the item in the new list
     *
     * @return A payload object that represents the change between the two items.
     */
    fun getChangePayload(oldItemPosition: Int, oldItem: T, newItemPosition: Int, newItem: T): Any? {
        // Returning null means no payload, so onBindViewHolder gets an empty payload list and does
        // a full rebind. Override this only when areItemsTheSame is true and areContentsTheSame is
        // false needs a partial bind.
        return null
    }

}
