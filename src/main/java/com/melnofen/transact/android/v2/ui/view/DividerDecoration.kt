/*
 * Draws a divider drawable along the bottom edge of each visible RecyclerView item. For each item
 * it asks a delegate whether to draw, passing the item's adapter position. By default it uses the
 * standard divider drawable and a delegate that draws under every item.
 */
package com.melnofen.transact.android.v2.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.melnofen.transact.android.v2.R

class DividerDecoration constructor(
        context: Context,
        @DrawableRes private val dividerRes: Int = R.drawable.default_divider,
        private val delegate: DividerDecorationDelegate = DefaultDelegate())
    : RecyclerView.ItemDecoration() {

    /**
     * The !! makes construction throw if the drawable resource cannot be loaded.
     */
    private val decoration = context.getDrawable(dividerRes)!!
    private val bounds = Rect()

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.adapter == null || parent.layoutManager == null) return

        // The save is paired with the restore at the end, so the padding clip below does not
        // affect later drawing on this canvas.
        canvas.save()

        val left: Int
        val right: Int

        // When the list clips to its padding, dividers span only the content width and are clipped
        // out of the padding; otherwise they span the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }

        for (i in 0 until parent.childCount) {
            val viewHolder = parent.getChildViewHolder(parent.getChildAt(i))
            // adapterPosition is RecyclerView.NO_POSITION (-1) for items awaiting layout or
            // removal, and it reaches the delegate unchanged.
            if (delegate.shouldDrawDividerDecoration(viewHolder.adapterPosition)) {
                val child = viewHolder.itemView
                parent.getDecoratedBoundsWithMargins(child, bounds)

                // Adding translationY keeps the divider on its item while the item is animated.
                val bottom = bounds.bottom + Math.round(child.translationY)
                // The divider fits inside the item's bottom edge: a bottom of 200 with a 2px
                // drawable gives a top of 198.
                val top = bottom - decoration.intrinsicHeight

                decoration.setBounds(left, top, right, bottom)
                decoration.draw(canvas)
            }
        }

        canvas.restore()
    }
}
