/*
 * Reads android:maxHeight once at construction. During measuring it rewrites the height spec the
 * parent passes, so the children are never measured taller than that value.
 */
package com.melnofen.transact.android.v2.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A [FrameLayout] that is never taller than its `android:maxHeight`. Without that attribute it
 * measures like a plain FrameLayout.
 */
class MaxHeightFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val maxHeight: Int

    init {
        val array = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxHeight), defStyleAttr, 0)
        // Int.MAX_VALUE stands for no attribute, and onMeasure then passes the parent's spec
        // through unchanged.
        maxHeight = array.getDimensionPixelSize(0, Int.MAX_VALUE)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = MeasureSpec.getSize(heightMeasureSpec)
        // The parent's mode is kept and the size is lowered. EXACTLY 500 with a max of 300 becomes
        // EXACTLY 300, while AT_MOST 200 stays AT_MOST 200.
        val cappedSpec = when (MeasureSpec.getMode(heightMeasureSpec)) {
            // With no limit from the parent, the cap becomes an AT_MOST bound of maxHeight.
            MeasureSpec.UNSPECIFIED -> MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            else -> MeasureSpec.makeMeasureSpec(minOf(size, maxHeight), MeasureSpec.getMode(heightMeasureSpec))
        }
        super.onMeasure(widthMeasureSpec, if (maxHeight == Int.MAX_VALUE) heightMeasureSpec else cappedSpec)
    }
}
