/*
 * Reformats typed text into space-separated groups of four digits, such as "1234567890" becoming
 * "1234 5678 90". Input that would exceed 16 digits is reverted to the last accepted text.
 */
package com.melnofen.transact.android.v2.ui.view

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher which formats user input as credit card number
 */
class CreditCardNumberFormattingTextWatcher : TextWatcher {

    companion object {
        private val nonDigits = Regex("[^\\d]")
    }

    /**
     * Holds the last formatted text; the replace in afterTextChanged fires this callback again,
     * and that pass matches current and stops.
     */
    private var current = ""

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {

        if (s.toString() != current) {
            val digits = s.toString().replace(nonDigits, "")

            // Past 16 digits, current keeps its previous value, so the replace below restores the
            // earlier text and drops the new input.
            if (digits.length <= 16) {
                current = digits.chunked(4).joinToString(separator = " ")
                // Removes the InputFilters, so they cannot reject or truncate the inserted spaces
                // during the replace.
                s.filters = arrayOf()
            }

            s.replace(0, s.length, current, 0, current.length)
        }
    }
}
