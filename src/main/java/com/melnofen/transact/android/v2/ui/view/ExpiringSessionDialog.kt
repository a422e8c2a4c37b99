/*
 * Wraps a TransactDialog that asks the user to extend an expiring session or log out, and passes
 * those two button taps to the handlers given to the constructor. The dialog is built once in init
 * and made non-cancelable. The caller then calls show() repeatedly with the milliseconds left. The
 * first call displays the dialog, and every call rewrites the message with the remaining whole
 * seconds.
 */
package com.melnofen.transact.android.v2.ui.view

import android.content.Context
import android.widget.TextView

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler

/**
 * A wrapper around a TransactDialog for displaying expiring session dialogs.
 */
class ExpiringSessionDialog(
  private val context: Context,
  brandedStyler: BrandedStyler,
  extendHandler: ExpiringSessionDialogExtendHandler,
  logoutHandler: ExpiringSessionDialogLogoutHandler
) {
  companion object {
    /**
     * Divisor used by millisecondsToSeconds to turn countdown milliseconds into whole seconds.
     */
    const val NUMBER_OF_MILLIS_IN_A_SECOND = 1000
    /**
     * Seconds value placed in the message at construction, before the first show() call replaces
     * it with the real remaining time.
     */
    const val DURATION_OF_DIALOG_IN_SECONDS: Long = 30L
    const val COUNT_DOWN_INTERVAL: Long = 1000L
  }

  private val transactDialog: TransactDialog

  init {
    transactDialog = TransactDialog.create(
      context,
      TransactDialogViewBinding(
        title = context.getString(R.string.expiring_session_dialog_title),
        message = String.format(context.getString(R.string.expiring_session_dialog_message), DURATION_OF_DIALOG_IN_SECONDS.toString()),
        confirm = context.getString(R.string.expiring_session_dialog_extend),
        confirmListener = {
          extendHandler.handle()
        },
        deny = context.getString(R.string.expiring_session_dialog_logout),
        denyListener = {
          logoutHandler.handle()
        },
        brandedStyler = brandedStyler
      )
    )
    // Turns off cancelling, so the user cannot close the dialog by backing out and has to choose
    // extend or logout.
    transactDialog.setCancelable(false)
  }

  fun interface ExpiringSessionDialogExtendHandler {
    fun handle()
  }

  fun interface ExpiringSessionDialogLogoutHandler {
    fun handle()
  }

  fun interface ExpiringSessionDialogSecondHandler {
    fun handle(millisUntilFinished: Long)
  }

  fun interface ExpiringSessionDialogTimeoutHandler {
    fun handle()
  }

  private fun millisecondsToSeconds(milliseconds: Long): Long {
    // Integer division truncates, so 29_999 ms gives 29 and 999 ms gives 0.
    return milliseconds / NUMBER_OF_MILLIS_IN_A_SECOND
  }

  /**
   * Displays the dialog and updates the message with the countdown time
   */
  fun show(millisUntilFinished: Long) {
    if (transactDialog.isShowing) {
      // Already showing: only the countdown text is updated.
      updateSecondsValueInDialogText(millisUntilFinished)
    } else {
      transactDialog.show()
      // Both branches end with the text rewritten, so a first call with 12_000 ms shows 12 instead
      // of the initial 30.
      updateSecondsValueInDialogText(millisUntilFinished)
    }
  }

  fun updateSecondsValueInDialogText(millisUntilFinished: Long) {
    // The view is looked up on every call, so the dialog layout must contain R.id.dialog_message.
    val dialogTextView = transactDialog.findViewById<TextView>(R.id.dialog_message)
    // Uses the same format string as init, so only the number in the message changes.
    val timeRemaining = String.format(
      context.getString(R.string.expiring_session_dialog_message),
      millisecondsToSeconds(millisUntilFinished).toString()
    )
    dialogTextView.text = timeRemaining
  }

  fun dismiss() {
    transactDialog.dismiss()
  }

  /**
   * Delegates to the wrapped dialog so callers can tell whether a dismiss() is needed.
   */
  val isShowing: Boolean
    get() = transactDialog.isShowing
}
