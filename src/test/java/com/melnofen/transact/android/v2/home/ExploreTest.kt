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
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class ExploreTest {
    @get:Rule val srv = ServerRule()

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
        println("RQ " + srv.server.requests())
    }
}
