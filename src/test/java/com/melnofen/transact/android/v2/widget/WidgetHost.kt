package com.melnofen.transact.android.v2.widget

import android.app.Activity
import android.app.Service
import android.app.job.JobScheduler
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.JobIntentService
import com.melnofen.transact.android.v2.testing.AppDriver
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A home screen as far as the widget needs one: finds the app's widget provider through the manifest
 * (its APPWIDGET_UPDATE receiver and `android.appwidget.provider` XML), places a widget with Robolectric's
 * AppWidgetManager shadow (which calls the provider's onUpdate), opens the configuration activity the XML
 * names, and, standing in for the JobScheduler, runs the update work the app enqueued.
 */
class WidgetHost(private val d: AppDriver) {
    private val manager = AppWidgetManager.getInstance(d.app)
    val provider: ComponentName
    private val initialLayout: Int
    private val configure: String

    init {
        // JobIntentService caches each service's enqueuer with the JobScheduler of the first Application that
        // enqueued it; a device starts a new process, tests in one JVM must drop the previous test's cache.
        JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(d.app.packageName)
        val receiver = d.app.packageManager.queryBroadcastReceivers(update, PackageManager.GET_META_DATA).single().activityInfo
        provider = ComponentName(receiver.packageName, receiver.name)
        val xml = receiver.loadXmlMetaData(d.app.packageManager, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)!!
        while (xml.name != "appwidget-provider") xml.next()
        initialLayout = xml.getAttributeResourceValue(ANDROID, "initialLayout", 0)
        configure = xml.getAttributeValue(ANDROID, "configure")
    }

    /** Places a widget (the provider gets onUpdate) and returns its id. */
    fun place(): Int {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(provider.className) as Class<out AppWidgetProvider>
        return shadowOf(manager).createWidget(cls, initialLayout)
    }

    /** The periodic update: the provider's onUpdate for the placed widgets. */
    fun update() {
        val ids = manager.getAppWidgetIds(provider)
        shadowOf(manager).getAppWidgetProviderFor(ids.first()).onUpdate(d.app, manager, ids)
    }

    /** Opens the configuration activity for [widgetId], as the host does after placing it. */
    fun configure(widgetId: Int): Activity = d.start(
        Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClassName(d.app, configure)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
    )

    /** Removes the widget: the provider gets onDeleted. */
    fun remove(widgetId: Int) = shadowOf(manager).getAppWidgetProviderFor(widgetId).onDeleted(d.app, intArrayOf(widgetId))

    /** What the widget shows now. */
    fun view(widgetId: Int): View = shadowOf(manager).getViewFor(widgetId)

    /**
     * The JobScheduler's part: takes the app's pending job (enqueued JobIntentService work), checks that the
     * manifest declares its service as a job service, and runs the work on a worker thread until it ends.
     */
    fun runPendingUpdate() {
        val scheduler = d.app.getSystemService(JobScheduler::class.java)
        val job = scheduler.allPendingJobs.singleOrNull() ?: throw AssertionError("no widget update was enqueued: ${scheduler.allPendingJobs}; screen: ${d.texts()}")
        scheduler.cancel(job.id)
        val info = d.app.packageManager.getServiceInfo(job.service, 0)
        check(info.permission == "android.permission.BIND_JOB_SERVICE") { "${job.service} is not a job service" }
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(job.service.className) as Class<Service>).create().get()
        val work = service.javaClass.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
        var done: Throwable? = null
        var finished = false
        Thread { try { work.invoke(service, Intent()) } catch (t: Throwable) { done = t }; finished = true }.start()
        d.waitFor("the widget update") { finished }
        done?.let { throw it }
        d.settle()
    }

    private companion object {
        const val ANDROID = "http://schemas.android.com/apk/res/android"
    }
}
