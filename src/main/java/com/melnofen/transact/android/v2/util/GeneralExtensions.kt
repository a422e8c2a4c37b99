package com.melnofen.transact.android.v2.util

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.widget.NestedScrollView

/**
 * Inflate layout with itself as parent.
 *
 * @return Inflated layout parented by [ViewGroup]. Container is assumed to contain layout itself.
 */
fun  ViewGroup.inflate(@LayoutRes inflatableLayoutId: Int, attachToRoot: Boolean = false): View =
  LayoutInflater.from(this.context).inflate(inflatableLayoutId, this, attachToRoot)

/**
 * Replace matching item in [Iterable<E>].
 *
 * @param old Item to be replaced.
 * @param new Replacement item.
 *
 * @return New list with replaced lined item.
 */
fun <E> Iterable<E>.replace(old: E, new: E): List<E> {
  // Every element equal to old is replaced, not just the first, and the receiver is left
  // unchanged.
  return map {
    if (it == old) new else it
  }
}

/**
 * Query whether given view is in dark theme, sourcing from its context.
 *
 * @return True if implicated theme is dark, false otherwise.
 */
val View.isInDarkTheme: Boolean get() {
  return this.context.isInDarkTheme
}

/**
 * Query whether given context is in dark theme.
 *
 * @return True if implicated theme is dark, false otherwise.
 */
val Context.isInDarkTheme: Boolean get() {
  // uiMode also carries type bits, so the mask isolates the night flags before comparing.
  return this.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

/**
 * Turns a statement (such as a `when`) into an expression so that the compiler enforces it to be exhaustive.
 */
val <T: Any?> T.exhaustive: Unit get() = this.toUnit()

/**
 * Discards the receiver and returns [Unit].
 */
fun Any?.toUnit() {}

/**
 * Scrolls the [NestedScrollView] down to its bottom after 250ms has elapsed.
 */
fun NestedScrollView.scrollToBottom() {
    // Running after 250 ms lets pending layout settle before the last child's bottom is read.
    this.postDelayed({
        // For example, a child bottom of 2000, padding 40, scrollY 800 and height 1000 scroll by
        // 240.
        this.smoothScrollBy(0, getChildAt(childCount - 1).bottom + paddingBottom - (scrollY + height))
    }, 250)
}
