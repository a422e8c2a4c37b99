/*
 * Reformats edited text into a dashed phone number. Non-digits are stripped. Up to three digits
 * stay plain, four to six become 3-rest, and seven to ten become 3-3-rest. The result then
 * replaces the whole text. current keeps the last written string, so the callback fired by that
 * replacement is skipped.
 */
package com.melnofen.transact.android.v2.ui.view

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher

class PhoneNumberFormattingTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (s.toString() != current) {
            var phone = s.toString()
            phone = nonDigits.replace(phone, "")
            s.filters = arrayOfNulls<InputFilter>(0)
            if (phone.length <= 3) {
                current = phone
            } else if (phone.length <= 6) {
                val part1 = phone.substring(0, 3)
                val part2 = phone.substring(3)
                current = "$part1-$part2"
            } else if (phone.length <= 10) {
                val part1 = phone.substring(0, 3)
                val part2 = phone.substring(3, 6)
                val part3 = phone.substring(6)
                current = "$part1-$part2-$part3"
            }
            val length = s.length
            s.replace(0, length, current, 0, current.length)
        }
    }

    companion object {
        private val nonDigits = Regex("[^\\d]")
    }

    private var current = ""
}
