/*
 * Builds the widget's last-updated label by formatting an epoch-millisecond time as date and time
 * with an abbreviated month, then inserting it into a format string resource.
 */
package com.melnofen.transact.android.v2.transform

import android.content.Context
import android.text.format.DateUtils
import com.melnofen.transact.android.v2.R
import javax.inject.Inject

class WidgetStringFormatter @Inject constructor(
    private val context: Context) {

    fun formatLastUpdatedTime(millis: Long): String {
        return context.getString(R.string.widget_last_updated_format, DateUtils.formatDateTime(context, millis,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_MONTH))
    }


}
