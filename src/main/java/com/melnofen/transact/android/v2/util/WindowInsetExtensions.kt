/*
 * Shifts a view's padding and margins by the system bar insets. doOnApplyWindowInsets records the
 * view's padding and margins once and installs an insets listener that passes those saved values
 * to a callback. It also makes sure insets get requested once the view is attached.
 * setSystemWindowInsets, driven by data binding attributes, and Toolbar.setWindowInsets build on
 * it by adding the chosen inset sides to the saved values. applyInsetsHierarchically makes a
 * ViewGroup forward the same insets to each child.
 */
package com.melnofen.transact.android.v2.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.updatePadding
import androidx.databinding.BindingAdapter

fun View.doOnApplyWindowInsets(
    windowInsetsListener: (view: View, windowInsets: WindowInsetsCompat, initialPadding: Rect, initialMargins: Rect) -> Unit
) {
    // Create a snapshot of the view's padding and margin state
    val initialPadding = Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)
    // Margins count as 0 when the layout params are not MarginLayoutParams.
    val initialMargins = Rect(
        (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
            ?: 0,
        (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
            ?: 0,
        (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
            ?: 0,
        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
            ?: 0
    )

    // Set an actual OnApplyWindowInsetsListener which proxies to the given
    // lambda, also passing in the original padding state
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        v.requestLayout()
        // The Rects captured at setup are passed, not current values, so repeated dispatches don't
        // stack: a top padding of 16 with a 24 inset stays at 40 on every dispatch instead of
        // growing to 64.
        windowInsetsListener(v, insets, initialPadding, initialMargins)
        // Always return the insets, so that children can also use them
        insets
    }

    // request some insets
    if (isAttachedToWindow) {
        // Insets are only dispatched to attached views, so a request before attachment would do
        // nothing; the else branch defers it.
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener removes itself first, so only the first attach triggers a request.
                this@doOnApplyWindowInsets.removeOnAttachStateChangeListener(this)
                this@doOnApplyWindowInsets.requestApplyInsets()
            }
            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

fun ViewGroup.applyInsetsHierarchically() {
    // This replaces any listener set on the group. Each child gets the whole insets through its
    // own dispatch, so one sibling consuming insets does not affect the others.
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        children.forEach { child ->
            child.dispatchApplyWindowInsets(insets.toWindowInsets())
        }
        insets
    }
}

/**
 * With requireAll = false a layout may set any subset of these attributes; unset ones take their
 * false defaults.
 */
@BindingAdapter(
    requireAll = false,
    value = [
        "app:paddingLeftSystemWindowInsets",
        "app:paddingTopSystemWindowInsets",
        "app:paddingRightSystemWindowInsets",
        "app:paddingBottomSystemWindowInsets",
        "app:marginLeftSystemWindowInsets",
        "app:marginTopSystemWindowInsets",
        "app:marginRightSystemWindowInsets",
        "app:marginBottomSystemWindowInsets",
    ]
)
fun setSystemWindowInsets(
    view: View,
    applyPaddingLeft: Boolean = false,
    applyPaddingTop: Boolean = false,
    applyPaddingRight: Boolean = false,
    applyPaddingBottom: Boolean = false,
    applyMarginLeft: Boolean = false,
    applyMarginTop: Boolean = false,
    applyMarginRight: Boolean = false,
    applyMarginBottom: Boolean = false
) {
    view.doOnApplyWindowInsets { insetView, insets, padding, margins ->
        val systemWindowInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Sides whose flag is false are reset to their initial value. For example, initial top
        // padding 8 with a 24 status bar inset and applyPaddingTop gives 32.
        insetView.updatePadding(
            left = padding.left + if (applyPaddingLeft) systemWindowInsets.left else 0,
            top = padding.top + if (applyPaddingTop) systemWindowInsets.top else 0,
            right = padding.right + if (applyPaddingRight) systemWindowInsets.right else 0,
            bottom = padding.bottom + if (applyPaddingBottom) systemWindowInsets.bottom else 0
        )
        if (applyMarginLeft || applyMarginTop || applyMarginRight || applyMarginBottom) {
            // The cast throws ClassCastException if the layout params are not MarginLayoutParams;
            // it is reached only when some margin flag is set.
            val layoutParams = insetView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin =
                margins.left + if (applyMarginLeft) systemWindowInsets.left else 0
            layoutParams.topMargin =
                margins.top + if (applyMarginTop) systemWindowInsets.top else 0
            layoutParams.rightMargin =
                margins.right + if (applyMarginRight) systemWindowInsets.right else 0
            layoutParams.bottomMargin =
                margins.bottom + if (applyMarginBottom) systemWindowInsets.bottom else 0
            // Assigning layoutParams back makes the view take up the changed margins on its next
            // layout.
            insetView.layoutParams = layoutParams
        }
    }
}

/**
 * Same computation as setSystemWindowInsets, but called from code on a Toolbar instead of through
 * binding attributes.
 */
fun Toolbar.setWindowInsets(
    applyPaddingLeft: Boolean = false,
    applyPaddingTop: Boolean = false,
    applyPaddingRight: Boolean = false,
    applyPaddingBottom: Boolean = false,
    applyMarginLeft: Boolean = false,
    applyMarginTop: Boolean = false,
    applyMarginRight: Boolean = false,
    applyMarginBottom: Boolean = false
) {
    doOnApplyWindowInsets { view, insets, padding, margins ->
        val systemWindowInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(
            left = padding.left + if (applyPaddingLeft) systemWindowInsets.left else 0,
            top = padding.top + if (applyPaddingTop) systemWindowInsets.top else 0,
            right = padding.right + if (applyPaddingRight) systemWindowInsets.right else 0,
            bottom = padding.bottom + if (applyPaddingBottom) systemWindowInsets.bottom else 0
        )
        if (applyMarginLeft || applyMarginTop || applyMarginRight || applyMarginBottom) {
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.leftMargin =
                margins.left + if (applyMarginLeft) systemWindowInsets.left else 0
            layoutParams.topMargin =
                margins.top + if (applyMarginTop) systemWindowInsets.top else 0
            layoutParams.rightMargin =
                margins.right + if (applyMarginRight) systemWindowInsets.right else 0
            layoutParams.bottomMargin =
                margins.bottom + if (applyMarginBottom) systemWindowInsets.bottom else 0
            view.layoutParams = layoutParams
        }
    }
}
