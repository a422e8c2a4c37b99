/*
 * Keeps, in a private field, the latest text of the field it watches when that text is at most 16
 * characters long; it never changes the Editable.
 */
package com.melnofen.transact.android.v2.ui.view

import android.text.Editable
import android.text.TextWatcher

class ZipCodeFormattingTextWatcher : TextWatcher {

    private var current = ""

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable) {
        // Text longer than 16 characters, or equal to the stored text, leaves current unchanged.
        if (s.toString() != current && s.toString().length <= 16) {
            current = s.toString()
        }
    }

    companion object {
        private val nonDigits = "[^\\d]".toRegex()
    }
}
