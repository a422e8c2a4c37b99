package com.melnofen.transact.android.v2.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.melnofen.transact.android.v2.databinding.ViewBrandedProgressSpinnerBinding

/**
 * An indeterminate progress spinner whose color can be set to the institution's brand color.
 */
class BrandedProgressSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewBrandedProgressSpinnerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Tints the spinner with the given color.
     */
    fun setSpinnerColor(@ColorInt color: Int) {
        binding.brandedProgress.indeterminateTintList = ColorStateList.valueOf(color)
    }
}
