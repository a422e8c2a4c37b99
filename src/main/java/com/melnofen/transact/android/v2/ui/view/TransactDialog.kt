package com.melnofen.transact.android.v2.ui.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import androidx.core.view.isVisible
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.util.toUnit
import com.jakewharton.rxbinding4.view.clicks

/**
 * Dialog with a title, a message, a confirm button and an optional deny button.
 *
 * The buttons get a content description that marks them as buttons, so that screen readers
 * announce their role.
 */
class TransactDialog private constructor(private val viewBinding: TransactDialogViewBinding, context: Context): Dialog(context){

    private lateinit var dialogTitle: TextView
    private lateinit var dialogMessage: TextView
    private lateinit var dialogConfirm: TextView
    private lateinit var dialogDeny: TextView

    companion object {
        /**
         * The only way to build the dialog, since the constructor is private.
         */
        fun create(
            context: Context,
            viewBinding: TransactDialogViewBinding
        ): TransactDialog {
            return TransactDialog(viewBinding, context)
        }
    }


    /**
     * The views exist only after setContentView, so the lateinit fields must not be read before
     * onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.view_dialog)

        dialogTitle = findViewById(R.id.dialog_title)
        dialogMessage = findViewById(R.id.dialog_message)
        dialogConfirm = findViewById(R.id.dialog_confirm)
        dialogDeny = findViewById(R.id.dialog_deny)

        dialogTitle.text = viewBinding.title
        dialogMessage.text = viewBinding.message
        // Append additional info to these 2 elements for Screen Reader announcing
        dialogConfirm.text = viewBinding.confirm
        dialogConfirm.contentDescription = "${viewBinding.confirm} ${context.getString(R.string.accessibility_button)}"
        dialogDeny.text = viewBinding.deny
        dialogDeny.contentDescription = "${viewBinding.deny} ${context.getString(R.string.accessibility_button)}"

        // Runs the confirm listener and then always dismisses. dismiss() does not trigger the
        // cancel listener.
        dialogConfirm.clicks().subscribe {
            viewBinding.confirmListener?.invoke()
            dismiss()
        }.toUnit()

        // The elvis branch runs only when denyListener is null. With a listener set, the dialog
        // stays open unless that listener closes it.
        dialogDeny.clicks().subscribe {
            // if handler is provided, execute once. Otherwise, cancel the dialog
            viewBinding.denyListener?.invoke() ?: cancel()
        }.toUnit()

        // Runs on cancel(), including from the deny button, but not on dismiss().
        setOnCancelListener {
            viewBinding.cancelListener?.invoke()
        }

        // Only the confirm button is branded. In night mode it keeps the color from the layout.
        viewBinding.brandedStyler?.let { styler ->
            //set text color only in non-dark mode
            if (!styler.isNightMode) {
                dialogConfirm.setTextColor(styler.brandColor)
            }
        }

        // hide the deny button if it is not provided with the text
        val isDenyVisible = if (viewBinding.deny != null) true else false;

        dialogDeny.isVisible = isDenyVisible
    }
}
