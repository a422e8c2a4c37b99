package com.melnofen.transact.android.v2.widgetServices

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.melnofen.transact.android.v2.dataControl.manager.WidgetStore

/**
 * The accounts widget. Updates are drawn by [WidgetUpdateService]; a deleted widget's stored
 * configuration is cleared.
 */
class EAccountsWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // The same job id (-1) as every other enqueue of WidgetUpdateService.
        JobIntentService.enqueueWork(
            context,
            WidgetUpdateService::class.java,
            -1,
            Intent()
        )
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        val widgetStore = WidgetStore(context)
        appWidgetIds.forEach { widgetId ->
            widgetStore.clearWidgetConfiguration(widgetId).blockingAwait()
        }
    }
}
