/*
 * Shows a title, a list of text options and an optional deny button in a dialog, all taken from
 * the view binding given to create. onCreate inflates the layout and wires the deny click and
 * cancel callbacks. It then gives the options to a list adapter, with this dialog as the receiver
 * of selections. A chosen option comes back through onItemSelected, which passes its index on and
 * closes the dialog.
 */
package com.melnofen.transact.android.v2.ui.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.ui.fragment.util.AccessibilityUtils
import com.melnofen.transact.android.v2.util.toUnit
import com.jakewharton.rxbinding4.view.clicks

class TransactOptionsPickerDialog private constructor(private val viewBinding: TransactOptionsPickerDialogViewBinding,
                                                      context: Context) : Dialog(context),
        TransactOptionsPickerDialogItemSelected {

    private lateinit var optionsList: RecyclerView

    private lateinit var dialogTitle: TextView
    private lateinit var dialogDeny: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.options_list_dialog)

        dialogTitle = findViewById(R.id.dialog_title)
        optionsList = findViewById(R.id.dialog_options)
        dialogDeny = findViewById(R.id.dialog_deny)

        AccessibilityUtils.setButtonStateAndContentDescription(context, dialogDeny, null, false)
        dialogTitle.text = viewBinding.title

        dialogDeny.clicks()
                .subscribe {
                    // invoke returns Unit, never null, so cancel runs only when no deny listener
                    // is set; when a listener is set, the dialog stays showing after the click.
                    viewBinding.denyListener?.invoke() ?: cancel()
                }
                .toUnit()

        setOnCancelListener {
            viewBinding.cancelListener?.invoke()
        }

        viewBinding.brandedStyler?.apply {
            dialogDeny.setTextColor(brandColor)
        }

        dialogDeny.visibility = if (viewBinding.deny != null) View.VISIBLE else View.GONE
        dialogDeny.text = viewBinding.deny

        optionsList.adapter = DialogOptionsAdapter(viewBinding.options, this)
    }

    /**
     * Uses dismiss rather than cancel, so choosing an option does not fire the cancel listener.
     */
    override fun onItemSelected(index: Int) {
        viewBinding.optionsListener?.invoke(index)
        dismiss()
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to build the dialog.
         */
        fun create(context: Context, viewBinding: TransactOptionsPickerDialogViewBinding): TransactOptionsPickerDialog = TransactOptionsPickerDialog(viewBinding, context)
    }

}
