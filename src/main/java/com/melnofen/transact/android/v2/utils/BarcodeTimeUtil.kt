/*
 * Formats the current local time and date as strings, creating a new Calendar and SimpleDateFormat
 * on every call.
 */
package com.melnofen.transact.android.v2.utils

import java.text.SimpleDateFormat
import java.util.Calendar

class BarcodeTimeUtil {
    fun getTimeText(): String {
        val cal = Calendar.getInstance()
        // HH is a 24-hour clock, so mid-afternoon reads like 15:15:00.
        val dateFormat = SimpleDateFormat("HH:mm:ss")
        return dateFormat.format(cal.time)
    }

    fun getFormattedDate(): String {
        val cal = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("MMMM dd, yyyy")
        return dateFormat.format(cal.time)
    }
}
