package com.melnofen.transact.android.v2.manage

import android.app.job.JobScheduler
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.melnofen.transact.android.v2.ui.activity.WidgetConfigurationActivity
import com.melnofen.transact.android.v2.widgetServices.EAccountsWidgetProvider
import com.melnofen.transact.android.v2.widgetServices.WidgetUpdateService
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetExploreTest {
    @get:Rule val srv = ServerRule()

    fun runJob(d: AppDriver) {
        val js = d.app.getSystemService(JobScheduler::class.java)
        println("jobs " + js.allPendingJobs.map { it.id.toString() + " " + it.service })
        js.cancelAll()
        val svc = Robolectric.buildService(WidgetUpdateService::class.java).create().get()
        val m = WidgetUpdateService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
        var done = false
        Thread { m.invoke(svc, Intent()); done = true }.start()
        d.waitFor("job") { done }
        d.settle(500)
    }

    @Test
    fun explore() {
        val d = AppDriver()
        shortcutSignIn(d, srv.baseUrl, "jdoe", "Passw0rd!")
        d.waitFor("accounts") { d.texts().contains("Campus Cash") }
        val awm = AppWidgetManager.getInstance(d.app)
        val id = shadowOf(awm).createWidget(EAccountsWidgetProvider::class.java, R.layout.widget_get_started)
        runJob(d)
        println("W1 " + d.texts(shadowOf(awm).getViewFor(id)))
        d.start(Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(d.app, WidgetConfigurationActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        d.settle(500)
        println("C1 " + d.texts())
        val rv = d.view(R.id.recycler) as RecyclerView
        rv.getChildAt(0).performClick()
        d.waitFor("accounts list") { d.texts().contains("Choose up to two balances") }
        println("C2 " + d.texts())
        rv.getChildAt(0).performClick(); d.settle(300)
        rv.getChildAt(2).performClick(); d.settle(300)
        rv.getChildAt(1).performClick(); d.settle(300)
        println("C3 " + d.texts() + " save=" + d.view(R.id.save).visibility)
        d.click(R.id.save)
        d.settle(500)
        println("C4 finishing=" + d.current.isFinishing + " result=" + shadowOf(d.current).resultCode)
        runJob(d)
        println("W2 " + d.texts(shadowOf(awm).getViewFor(id)))
        shadowOf(awm).getViewFor(id).findViewById<View>(R.id.widgetAccount1Container).performClick()
        val next = shadowOf(d.app).peekNextStartedActivity()
        println("tap " + next + " " + next?.extras?.keySet()?.map { it + "=" + next.extras!!.get(it) })
        d.follow(); d.settle(2000)
        println("app " + d.current + d.fragments() + d.texts())
        srv.server.expireAccessTokens()
        runJob(d)
        println("W3 " + d.texts(shadowOf(awm).getViewFor(id)))
        println(srv.server.requests().takeLast(6))
        srv.server.expireRefreshTokens()
        srv.server.expireAccessTokens()
        runJob(d)
        println("W4 " + d.texts(shadowOf(awm).getViewFor(id)))
    }
}
