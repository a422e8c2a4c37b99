package com.melnofen.transact.android.v2.home

import com.melnofen.transact.android.v2.data.appGraph
import com.melnofen.transact.android.v2.data.built
import com.melnofen.transact.android.v2.dataControl.manager.IDXBaseManager
import com.melnofen.transact.android.v2.dataControl.manager.LoginResponse
import com.melnofen.transact.android.v2.dataControl.manager.SiteManager
import com.melnofen.transact.android.v2.model.network.UserCredentials
import com.melnofen.transact.android.v2.model.roomCompatible.Portal
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.melnofen.transact.android.v2.ui.activity.SignedInActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp", instrumentedPackages = ["com.melnofen.transact.android.v2.util.TimeProvider"])
class ExploreTest {
    @get:Rule val srv = ServerRule()

    fun signIn(): AppDriver {
        val g = appGraph()
        IDXBaseManager(g.built("sharedPreferencesManager")).idxBase = srv.baseUrl
        val d = AppDriver()
        d.launch { putExtra(com.melnofen.transact.android.v2.ui.activity.LauncherActivity.IDX_BASE, srv.baseUrl) }
        val login = d.follow() as com.melnofen.transact.android.v2.ui.activity.BaseActivity
        val comp = login.javaClass.getMethod("getActivityComponent").invoke(login)
        val sm = comp.built<SiteManager>("siteManager")
        val inst = sm.fetchSites().blockingGet().institutionList.first { it.institution.institutionId == "northfield" }
        val portal = sm.fetchPortals(inst).blockingGet().portalList.first() as Portal
        val ids = portal.identityServices.first { it.id == "northfield-login" }
        sm.fetchPortalResources(portal, ids, inst).blockingAwait()
        val r = sm.loginWithCredentials(inst.environmentKey, portal.id, ids.id, UserCredentials(ids.id, "jdoe", "Passw0rd!"), true).blockingGet() as LoginResponse.Success
        d.start(SignedInActivity.newInstanceIntent(d.app, r.portalInfo, null, inst.environmentKey))
        d.settle(2000)
        return d
    }

    @Test
    fun homeExtras() {
        org.robolectric.Shadows.shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>().packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true)
        android.provider.Settings.Secure.putString(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val d = signIn()
        d.settle(2000)
        println("H1 " + d.texts())
        println("RQ " + srv.server.requests())
        val tb = d.current.findViewById<androidx.appcompat.widget.Toolbar>(com.melnofen.transact.android.v2.R.id.toolbar)
        println("MENU " + (0 until tb.menu.size()).map { tb.menu.getItem(it).itemId == com.melnofen.transact.android.v2.R.id.action_settings })
        tb.menu.performIdentifierAction(com.melnofen.transact.android.v2.R.id.action_settings, 0); d.settle(1500)
        println("H2 " + d.fragments() + " " + d.texts())
    }

    @Test
    fun restart() {
        val d = signIn()
        val a = d.current as SignedInActivity
        @Suppress("UNCHECKED_CAST")
        val c = (AppDriver::class.java.getDeclaredField("controllers").apply { isAccessible = true }.get(d) as List<org.robolectric.android.controller.ActivityController<*>>).last()
        println("R0 t=" + com.melnofen.transact.android.v2.util.TimeProvider().getCurrentTimeMillis() + " start=" + a.processor.sessionStartTime?.time)
        c.pause().stop(); d.settle(200)
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(5))
        c.restart().start().resume(); d.settle(2000)
        println("R1 t=" + com.melnofen.transact.android.v2.util.TimeProvider().getCurrentTimeMillis() + " start=" + a.processor.sessionStartTime?.time + " " + d.texts())
        println("RQ " + srv.server.requests().takeLast(3))
        c.pause().stop(); d.settle(200)
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(14 * 60 + 45))
        c.restart().start().resume(); d.settle(2000)
        println("R2 " + d.texts() + " fin=" + a.isFinishing)
        println("RQ " + srv.server.requests().takeLast(3))
        c.pause().stop(); d.settle(200)
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(1))
        c.restart().start().resume(); d.settle(2000)
        println("R3 fin=" + a.isFinishing + " next=" + org.robolectric.Shadows.shadowOf(d.app).peekNextStartedActivity())
    }

    @Test
    fun killSwitch() {
        srv.server.setVersionPolicy("2027.1.0", "2027.1.0")
        val d = signIn()
        println("KS1 " + d.texts())
        val close = d.current.findViewById<android.view.View>(com.melnofen.transact.android.v2.R.id.modalClose)
        println("KS close=" + close?.visibility)
    }

    @Test
    fun session() {
        val d = signIn()
        val a = d.current as SignedInActivity
        a.actionStream.accept(com.melnofen.transact.android.v2.processor.SignedInActivityAction.StartSession(3000) {})
        d.settle(1500)
        val dlg = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        println("S1 dlg=" + dlg + " showing=" + dlg?.isShowing + " " + dlg?.window?.decorView?.let { d.texts(it) })
        d.settle(3000)
        println("S2 showing=" + dlg?.isShowing + " cur=" + d.current + " finishing=" + a.isFinishing)
        println("S3 started=" + org.robolectric.Shadows.shadowOf(d.app).peekNextStartedActivity())
    }

    @Test
    fun explore() {
        val g = appGraph()
        IDXBaseManager(g.built("sharedPreferencesManager")).idxBase = srv.baseUrl
        val d = AppDriver()
        runCatching { com.squareup.picasso.Picasso.setSingletonInstance(com.squareup.picasso.Picasso.Builder(d.app).build()) }
        d.launch { putExtra(com.melnofen.transact.android.v2.ui.activity.LauncherActivity.IDX_BASE, srv.baseUrl) }
        val login = d.follow() as com.melnofen.transact.android.v2.ui.activity.BaseActivity
        val comp = login.javaClass.getMethod("getActivityComponent").invoke(login)
        val sm = comp.built<SiteManager>("siteManager")
        val inst = sm.fetchSites().blockingGet().institutionList.first { it.institution.institutionId == "northfield" }
        val portal = sm.fetchPortals(inst).blockingGet().portalList.first() as Portal
        val ids = portal.identityServices.first { it.id == "northfield-login" }
        sm.fetchPortalResources(portal, ids, inst).blockingAwait()
        val r = sm.loginWithCredentials(inst.environmentKey, portal.id, ids.id, UserCredentials(ids.id, "jdoe", "Passw0rd!"), true).blockingGet() as LoginResponse.Success
        d.start(SignedInActivity.newInstanceIntent(d.app, r.portalInfo, null, inst.environmentKey))
        d.settle(3000)
        println("FR " + d.fragments())
        println("TX " + d.texts())
        println("RQ " + srv.server.requests())
        fun clickText(t: String) { 
            fun find(v: android.view.View): android.view.View? {
                if (v is android.widget.TextView && v.text.toString() == t && v.isShown) return v
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
                return null
            }
            var v = find(d.current.window.decorView)!!
            while (!v.isClickable) v = v.parent as android.view.View
            v.performClick(); d.settle(1500)
        }
        clickText("Dining Dollars")
        println("FR2 " + d.fragments())
        println("TX2 " + d.texts())
        val frag = d.fragments().last()
        val tabs = frag.requireView().findViewById<com.google.android.material.tabs.TabLayout>(com.melnofen.transact.android.v2.R.id.account_detail_tab_layout)
        tabs.getTabAt(1)!!.select(); d.settle(800)
        println("TX3 " + d.texts())
        fun dump(v: android.view.View, ind: String = "") {
            val id = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("?") else ""
            println(ind + v.javaClass.simpleName + " " + id + " vis=" + v.visibility + " " + v.width + "x" + v.height + " " + ((v as? android.widget.TextView)?.text ?: ""))
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$ind  ")
        }
        dump(frag.requireView())
        val sortViews = mutableListOf<android.view.View>()
        fun collect(v: android.view.View) { if (v is com.melnofen.transact.android.v2.ui.view.SortView) sortViews += v; if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i)) }
        collect(frag.requireView())
        sortViews[1].findViewById<android.view.View>(com.melnofen.transact.android.v2.R.id.sort_view_amount_layout).performClick(); d.settle(800)
        println("TX4 " + d.texts())
        sortViews[1].findViewById<android.view.View>(com.melnofen.transact.android.v2.R.id.sort_view_amount_layout).performClick(); d.settle(800)
        println("TX5 " + d.texts())
        clickText("Transaction activity"); d.settle(500)
        println("TX6 " + d.texts())
        sortViews[0].findViewById<android.view.View>(com.melnofen.transact.android.v2.R.id.sort_view_amount_layout).performClick(); d.settle(800)
        println("TX7 " + d.texts())
        clickText("Travel card"); d.settle(1500)
        println("FR8 " + d.fragments())
        println("TX8 " + d.texts())
        val tb = d.current.findViewById<androidx.appcompat.widget.Toolbar>(com.melnofen.transact.android.v2.R.id.toolbar)
        println("MENU " + (0 until tb.menu.size()).map { tb.menu.getItem(it).title.toString() + "/" + tb.menu.getItem(it).isVisible })
        tb.menu.performIdentifierAction(com.melnofen.transact.android.v2.R.id.action_cancel_deposit, 0); d.settle(2000)
        println("FR9 " + d.fragments())
        println("TX9 " + d.texts())
        println("RQ " + srv.server.requests())
        d.current.onBackPressed(); d.settle(1000)
        println("FR10 " + d.fragments())
        println("MENU " + (0 until tb.menu.size()).map { tb.menu.getItem(it).title.toString() + "/" + tb.menu.getItem(it).isVisible })
        clickText("Gold 14 Meals/Week"); d.settle(2000)
        println("FR11 " + d.fragments())
        println("TX11 " + d.texts())
        dump(d.fragments().last().requireView())
        println("RQ " + srv.server.requests())
        println("RQ " + srv.server.requests())
    }
}
