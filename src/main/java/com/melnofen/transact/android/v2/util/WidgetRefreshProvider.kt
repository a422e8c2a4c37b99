/*
 * Queues work for WidgetUpdateService through JobIntentService with an empty Intent; every call
 * uses the same job id, -1, as JobIntentService expects one fixed id per service class.
 */
package com.melnofen.transact.android.v2.util

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.melnofen.transact.android.v2.widgetServices.WidgetUpdateService
import javax.inject.Inject

class WidgetRefreshProvider @Inject constructor(
    private val context: Context
) {

    fun refreshWidget() =
        JobIntentService.enqueueWork(
            context,
            WidgetUpdateService::class.java,
            -1,
            Intent()
        )
}
