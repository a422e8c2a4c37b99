package com.melnofen.transact.android.v2.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.melnofen.transact.android.v2.R

/**
 * A semi-transparent shade with a progress spinner in its middle, laid over a whole screen while
 * work is in progress. It is clickable so touches do not reach the views beneath it.
 */
class ShadedProgressSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.shaded_progress_background))
        isClickable = true
        addView(
            BrandedProgressSpinner(context).apply {
                setSpinnerColor(ContextCompat.getColor(context, R.color.default_progress))
            },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
    }
}
