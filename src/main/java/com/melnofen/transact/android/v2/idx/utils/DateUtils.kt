package com.melnofen.transact.android.v2.idx.utils

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

object DateUtils {
    private val dateFormatter = DateTimeFormatter.ofPattern("MM/dd/yy", Locale.US)

    /**
     * Shows the date part as it was sent, e.g. an expiry of 2027-06-30T00:00Z gives "06/30/27".
     */
    fun formatDate(dateTime: OffsetDateTime): String = dateTime.format(dateFormatter)
}
