/*
 * Divider rule for a RecyclerView that draws a divider under every row except the last.
 */
package com.melnofen.transact.android.v2.ui.view

import androidx.recyclerview.widget.RecyclerView

class AdapterDividerDelegate(val adapter: RecyclerView.Adapter<*>): DividerDecorationDelegate {
    /**
     * With 4 items, indices 0 to 2 get a divider and index 3 does not; an empty adapter gets none.
     */
    override fun shouldDrawDividerDecoration(atIndex: Int): Boolean = atIndex < adapter.itemCount - 1
}
