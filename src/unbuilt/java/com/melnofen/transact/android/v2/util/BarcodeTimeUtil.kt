/*
 * Formats the current time and date as display strings, building a new Calendar and formatter on
 * each call.
 */
package com.melnofen.transact.android.v2.util

import java.text.SimpleDateFormat
import java.util.Calendar

class BarcodeTimeUtil {
    fun getTimeText(): String {
        val calendar = Calendar.getInstance()
        // HH gives a zero-padded 24-hour clock, so the result is always eight characters.
        return SimpleDateFormat("HH:mm:ss").format(calendar.time)
    }

    fun getFormattedDate(): String {
        val calendar = Calendar.getInstance()
        // MMMM spells out the full month name in the default locale, and dd pads the day to two
        // digits.
        return SimpleDateFormat("MMMM dd, yyyy").format(calendar.time)
    }
}
