/*
 * Custom view showing a circular student photo above a pulsing oval background. The constructor
 * inflates the layout, gives the background a new oval GradientDrawable and also stores both in
 * the top-level variables. The BarcodeView methods then load the photo with Picasso, tint the oval
 * and start an endless expanding-and-fading ripple on it. setAnimatedViewColor and
 * animateStudentImage are independent of each other, so they can be called in either order.
 */
package com.melnofen.transact.android.v2.ui.view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.util.CircleTransform
import com.squareup.picasso.Picasso

private const val ANIMATION_ALPHA_START = 0.9f
private const val ANIMATION_ALPHA_END = 0f
private const val ANIMATION_SCALE_START = 0.5f
private const val ANIMATION_SCALE_END = 1f
/**
 * Length of one ripple. Because the repeat mode is RESTART, a new ripple starts every 5000 ms.
 */
private const val ANIMATION_DURATION = 5000L

/**
 * These are top-level, not per instance. Each new view overwrites them; the methods below act
 * on the instance's own view and drawable.
 */
internal lateinit var circularBackgroundView: View
internal lateinit var circleGradientDrawable: GradientDrawable

class BarcodeAnimatedStudentImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BarcodeView {

    private val backgroundView: View
    private val gradientDrawable: GradientDrawable

    init {
        inflate(context, R.layout.animated_barcode_student_image_view, this)
        backgroundView = findViewById(R.id.pulsingBackground)
        gradientDrawable = GradientDrawable().apply { shape = GradientDrawable.OVAL }
        backgroundView.background = gradientDrawable
        // These assignments point the top-level variables at this instance's views, replacing
        // whatever an earlier instance stored there.
        circularBackgroundView = backgroundView
        circleGradientDrawable = gradientDrawable
    }

    override fun loadStudentImage(path: String?) {
        val studentImageView = findViewById<ImageView>(R.id.studentImageView)
        // When the path is null, no request is made and the image view keeps its current content.
        path?.let {
            Picasso.get().load(it).apply {
                transform(CircleTransform(context, true, -0x1))
                placeholder(R.drawable.ic_avatar)
                error(R.drawable.ic_avatar)
            }.into(studentImageView)
        }
    }

    override fun animateStudentImage() {
        ObjectAnimator.ofPropertyValuesHolder(
            backgroundView,
            PropertyValuesHolder.ofFloat("alpha", ANIMATION_ALPHA_START, ANIMATION_ALPHA_END),
            PropertyValuesHolder.ofFloat("scaleX", ANIMATION_SCALE_START, ANIMATION_SCALE_END),
            PropertyValuesHolder.ofFloat("scaleY", ANIMATION_SCALE_START, ANIMATION_SCALE_END)
        ).apply {
            duration = ANIMATION_DURATION
            repeatCount = ValueAnimator.INFINITE
            // Each cycle jumps back to half size at 0.9 alpha and then grows to full size while
            // fading to fully transparent.
            repeatMode = ValueAnimator.RESTART
            interpolator = DecelerateInterpolator()
            startDelay = 1
        }.also {
            // The animator is not kept in a field, so each call starts a separate animator on the
            // same background view.
            it.start()
        }
    }

    override fun setAnimatedViewColor(@ColorInt color: Int) {
        gradientDrawable.setColor(color)
        // The 2 px stroke uses the same color as the fill, so the oval's edge blends into its
        // body.
        gradientDrawable.setStroke(2, color)
    }
}
