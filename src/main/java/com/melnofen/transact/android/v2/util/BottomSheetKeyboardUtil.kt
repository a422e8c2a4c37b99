package com.melnofen.transact.android.v2.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat

/**
 * Keyboard util to create a padding of neglected keyboard height that gets covered upon the keyboard appears on the screen.
 *
 * @property decorView Decor view of the parent which includes the content view totally or partially.
 */
class BottomSheetKeyboardUtil(act: Activity, contentView: View) {
  private val decorView = act.window.decorView
  private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
    val rect = Rect()
    decorView.getWindowVisibleDisplayFrame(rect)

    val screenHeight = decorView.context.resources.displayMetrics.heightPixels
    // Everything below the visible frame counts as keyboard. For example, a 2400 px screen with a
    // visible bottom of 1600 gives 800 px of padding.
    val keyboardHeight = screenHeight - rect.bottom

    if (keyboardHeight != 0) {
      // Padding is only set on change; setPadding requests a new layout, which fires this listener
      // again.
      if (contentView.paddingBottom != keyboardHeight) {
        // Left, top and right padding are reset to zero as well.
        contentView.setPadding(0, 0, 0, keyboardHeight)
      }
    } else if (contentView.paddingBottom != 0) {
      contentView.setPadding(0, 0, 0, 0)
    }
  }

  /**
   * To be invoked on creation of the item necessitating attaching global layout util to the window.
   */
  init {
    decorView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    contentView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        decorView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
      }

      override fun onViewDetachedFromWindow(v: View) {
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
      }
    })
  }

  /**
   * Show keyboard out of potential command to show keyboard on a field/input in derived item.
   */
  fun showKeyboard() {
    val imm = ContextCompat.getSystemService(decorView.context, InputMethodManager::class.java)
    // This toggles: if the keyboard is already shown, the call hides it.
    imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
  }
}
