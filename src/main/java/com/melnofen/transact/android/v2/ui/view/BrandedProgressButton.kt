/*
 * A branded button that swaps its label for a white spinner while work runs. Init inflates the
 * layout and reads styled attributes to set the accessibility state, unless the layout asks to
 * override that. setText stores the label so that showProgress(false) can restore it.
 * styleForBrand restyles only the text view.
 */
package com.melnofen.transact.android.v2.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.ui.fragment.util.AccessibilityUtils
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler
import kotlin.jvm.JvmOverloads

class BrandedProgressButton @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private val brandedProgressButtonProgress: BrandedProgressSpinner
    private val brandedProgressButtonText: TextView

    private var text: String? = null
    /**
     * These are nullable, so they are compared with == true and != true rather than used directly.
     */
    private var callOutState: Boolean? = true
    private var overrideAccessibilitySettings: Boolean? = false
    private var contentDescription: String? = null

    init {
        val root = View.inflate(context, R.layout.view_branded_progress_button, this)
        brandedProgressButtonProgress = root.findViewById(R.id.brandedProgressButtonProgress)
        brandedProgressButtonText = root.findViewById(R.id.brandedProgressButtonText)

        // The numeric indexes are positions in the R.styleable.BrandedProgressButton array.
        // Recycling in finally releases the TypedArray even if a read throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.BrandedProgressButton, 0, 0)
        try {
            overrideAccessibilitySettings = typedArray.getBoolean(2, false)
            // Accessibility state is only applied when the layout does not override it
            if (overrideAccessibilitySettings != true) {
                callOutState = typedArray.getBoolean(0, true)
                contentDescription = typedArray.getString(1)
                AccessibilityUtils.setButtonStateAndContentDescription(context, root, contentDescription, callOutState == true)
            }
        } finally {
            typedArray.recycle()
        }

        brandedProgressButtonProgress.setSpinnerColor(ContextCompat.getColor(context, R.color.ui_white))
    }

    fun styleForBrand(brandedStyler: BrandedStyler, enabled: Boolean) {
        brandedStyler.styleSolidBackgroundTextView(brandedProgressButtonText, enabled)
    }

    fun setText(text: String) {
        this.text = text
        brandedProgressButtonText.text = text
    }

    /**
     * While shown, the label is cleared and clicks are disabled. Hiding restores the label last
     * given to setText, so if setText was never called the label stays blank.
     */
    fun showProgress(show: Boolean) {
        brandedProgressButtonText.text = if (show) "" else text
        brandedProgressButtonProgress.visibility = if (show) View.VISIBLE else View.GONE
        isClickable = !show
    }

    fun updateViewAccessibilityDelegateEnabledState(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        // Reuses the content description read in init, which stays null when the layout overrides
        // accessibility settings.
        AccessibilityUtils.setButtonStateAndContentDescription(context, this, contentDescription, this.isEnabled)
    }
}
