/*
 * Custom warning view that inflates a layout holding two background views and pulses them together
 * forever. animateWarningView builds both animators, combines them in one AnimatorSet and keeps
 * that set in a field. The attach and detach callbacks use the same field to stop the set when the
 * view leaves the window and to start it again when the view returns. Calling animateWarningView
 * again cancels the old set before it builds a new one.
 */
package com.melnofen.transact.android.v2.ui.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.melnofen.transact.android.v2.R

private const val ANIMATION_ALPHA_START = 0.0f
private const val ANIMATION_ALPHA_END = 0.1f
private const val ANIMATION_SCALE_START = 0.78f
private const val ANIMATION_SCALE_END = 1f
/**
 * Length of one half of a pulse. With REVERSE repeat mode, a full rise and fall takes 2000 ms.
 */
private const val ANIMATION_DURATION = 1000L
/**
 * Peak alpha used by both animators. Both backgrounds stay almost transparent at their brightest.
 */
private const val ANIMATION_ALPHA_END_2 = 0.1f

class AnimatedWarningView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IAnimatedWarningView {
    var solidBackground: View
    var ringBackground: View
    private var warningAnimator: AnimatorSet? = null

    init {
        inflate(context, R.layout.credential_warning_view_layout, this)
        solidBackground = findViewById(R.id.pulsingBackground)
        ringBackground = findViewById(R.id.secondPulsingBackground)
    }

    /**
     * Both animators repeat forever in REVERSE mode, so alpha climbs from 0 to 0.1 and back, one
     * full pulse per 2000 ms. They run until the view is detached or this is called again.
     */
    override fun animateWarningView() {
        // Without this cancel, a second call would leave the old set running on the same views
        // alongside the new one.
        warningAnimator?.cancel()
        ObjectAnimator.ofPropertyValuesHolder(
            ringBackground,
            PropertyValuesHolder.ofFloat("alpha", ANIMATION_ALPHA_START, ANIMATION_ALPHA_END_2)
        ).apply {
            duration = ANIMATION_DURATION
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            interpolator = AccelerateDecelerateInterpolator()
            startDelay = 1
        }.also {
            // Unlike the ring, the solid background also grows from 78% to full size while it
            // fades in. It shrinks back on each reverse pass.
            val secondSetOfAnimations = ObjectAnimator.ofPropertyValuesHolder(
                solidBackground,
                PropertyValuesHolder.ofFloat("alpha", ANIMATION_ALPHA_START, ANIMATION_ALPHA_END_2),
                PropertyValuesHolder.ofFloat("scaleX", ANIMATION_SCALE_START, ANIMATION_SCALE_END),
                PropertyValuesHolder.ofFloat("scaleY", ANIMATION_SCALE_START, ANIMATION_SCALE_END)
            ).apply {
                duration = ANIMATION_DURATION
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                interpolator = AccelerateDecelerateInterpolator()
                startDelay = 1
            }

            AnimatorSet().apply {
                // Both animators share the same duration, delay and interpolator, so they stay in
                // step for as long as they run.
                playTogether(it, secondSetOfAnimations)
            }.also {
                warningAnimator = it
                it.start()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Before animateWarningView has run, the field is null and nothing starts. After a detach
        // has cancelled the set, isStarted is false, so the pulse starts again when the view is
        // reattached.
        warningAnimator?.takeIf { !it.isStarted }?.start()
    }

    override fun onDetachedFromWindow() {
        // The animators repeat forever, so the set is cancelled here before the view leaves the
        // window.
        warningAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
