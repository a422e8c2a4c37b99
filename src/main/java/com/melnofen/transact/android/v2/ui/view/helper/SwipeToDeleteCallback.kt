package com.melnofen.transact.android.v2.ui.view.helper

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipe-left callback that draws a colored background with a delete icon behind the row being
 * swiped. Subclasses decide what a finished swipe does in [onSwiped].
 */
abstract class SwipeToDeleteCallback(
    private val deleteIcon: Drawable,
    @ColorInt backgroundColor: Int
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val background = ColorDrawable(backgroundColor)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        if (dX < 0) {
            // The background fills the part of the row uncovered by the swipe, from the right edge.
            background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            background.draw(c)

            // The icon is centred vertically and kept one icon-height from the right edge.
            val iconMargin = (itemView.height - deleteIcon.intrinsicHeight) / 2
            val iconTop = itemView.top + iconMargin
            val iconRight = itemView.right - iconMargin
            deleteIcon.setBounds(
                iconRight - deleteIcon.intrinsicWidth,
                iconTop,
                iconRight,
                iconTop + deleteIcon.intrinsicHeight
            )
            deleteIcon.draw(c)
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
