/*
 * Reformats typed text as an expiration date of two-digit groups joined by a slash, such as "1225"
 * becoming "12/25". Input that would exceed four digits is reverted to the last accepted text.
 */
package com.melnofen.transact.android.v2.ui.view

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher which formats user input as credit card expiration date
 */
class ExpirationDateFormattingTextWatcher : TextWatcher {

    companion object {
        private val nonDigits = Regex("[^\\d]")
    }

    /**
     * Holds the last formatted text; the replace below fires this callback again, and that pass
     * matches current and stops.
     */
    private var current = ""

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {

        if (s.toString() != current) {
            val digits = s.toString().replace(nonDigits, "")

            // Past four digits, current keeps its previous value, so the replace restores it;
            // "12/25" stays unchanged when a fifth digit is typed.
            if (digits.length <= 4) {
                current = digits.chunked(2).joinToString(separator = "/")
                s.filters = arrayOf()
            }

            s.replace(0, s.length, current, 0, current.length)
        }
    }
}
