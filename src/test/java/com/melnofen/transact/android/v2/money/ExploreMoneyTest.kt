package com.melnofen.transact.android.v2.money

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.melnofen.transact.android.v2.R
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
class ExploreMoneyTest {
    @get:Rule val srv = ServerRule()

    fun texts(v: View?): List<String> { val out = mutableListOf<String>()
        fun walk(v: View) { if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        v?.let { walk(it) }; return out }

    fun dialogs(d: AppDriver) = d.fragments().filterIsInstance<DialogFragment>()

    @Test
    fun explore() {
        val d0 = AppDriver()
        d0.launch { putExtra(com.melnofen.transact.android.v2.ui.activity.LauncherActivity.IDX_BASE, srv.baseUrl) }
        d0.follow()
        val g = (d0.current as com.melnofen.transact.android.v2.ui.activity.BaseActivity).getActivityComponent()
        val sm = g.built<SiteManager>("siteManager")
        try { com.squareup.picasso.Picasso.setSingletonInstance(com.squareup.picasso.Picasso.Builder(d0.app).build()) } catch (e: Exception) {}
        val inst = sm.fetchSites().blockingGet().institutionList.first { it.institution.institutionId == "northfield" }
        val portal = sm.fetchPortals(inst).blockingGet().portalList.first() as Portal
        val ids = portal.identityServices.first { it.id == "northfield-login" }
        sm.fetchPortalResources(portal, ids, inst).blockingAwait()
        val r = sm.loginWithCredentials(inst.environmentKey, portal.id, ids.id, UserCredentials(ids.id, "jdoe", "Passw0rd!"), true).blockingGet() as LoginResponse.Success
        val d = AppDriver()
        d.start(SignedInActivity.newInstanceIntent(d.app, r.portalInfo, null, inst.environmentKey))
        d.waitFor("accounts") { d.texts().any { it.contains("Dining") } }
        println("TX " + d.texts())
        d.current.findViewById<View>(R.id.accountsAddMoney).performClick()
        d.until("sheet") { d.windows().size > 1 }
        try { d.until("x", 3000) { d.top().size > 5 } } catch (e: AssertionError) {}
        val rv = d.windows().first().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)
        println("RV items=${rv.adapter?.itemCount} children=${rv.childCount} w=${rv.width} h=${rv.height} vis=${rv.visibility} parent=${(rv.parent as View).visibility}/${(rv.parent as View).height} lm=${rv.layoutManager} attached=${rv.isAttachedToWindow}")
        println("A1 " + d.top())

        d.tap("Dining Dollars"); println("A2 " + d.top())
        val nx = d.view<TextView>(R.id.next); println("NEXT en=${nx.isEnabled} cl=${nx.isClickable} l=${nx.hasOnClickListeners()}")
        d.tap("Next"); println("A3 " + d.top())
        for (k in listOf(R.id.num_pad_6, R.id.num_pad_0, R.id.num_pad_0)) d.tap(k)
        println("A4 " + d.top())
        d.tap("Next"); println("A5 " + d.screen())
        d.until("dialog") { d.windows().size > 2 }
        println("A6 " + d.top())
        d.tap("OK"); println("A7 " + d.top())
        for (k in listOf(R.id.backspace, R.id.backspace)) d.tap(k)
        println("A8 " + d.top())
        d.tap("Next"); d.until("review") { d.top().any { it.contains("1.00") } }
        println("A9 " + d.top())
        val lot0 = d.view<com.airbnb.lottie.LottieAnimationView>(R.id.submitProgress)
        val dr = lot0.drawable as com.airbnb.lottie.LottieDrawable
        fun ova() = com.airbnb.lottie.LottieDrawable::class.java.getDeclaredField("onVisibleAction").apply { isAccessible = true }.get(dr)
        println("L0 shown=${lot0.isShown} dv=${dr.isVisible} ova=${ova()} scale=${android.provider.Settings.Global.getFloat(d.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 1f)} attached=${lot0.isAttachedToWindow}")
        d.view<View>(R.id.next).performClick()
        println("L1 shown=${lot0.isShown} dv=${dr.isVisible} ova=${ova()} anim=${lot0.isAnimating} vis=${lot0.visibility} pvis=${(lot0.parent as View).visibility}")
        val lot = d.view<com.airbnb.lottie.LottieAnimationView>(R.id.submitProgress)
        for (i in 0..15) { d.pause(300); println("S$i " + d.top() + " w=${d.windows().size} f=${lot.frame} comp=${lot.composition != null} anim=${lot.isAnimating} min=${lot.minFrame} max=${lot.maxFrame} frags=${d.fragments()}") }
        d.until("success", 20000) { d.top().contains("Deposit successful") }
        println("A10 " + d.top())
        d.tap("Done")
        println("A11 " + d.screen())
        println("RQ " + srv.server.requests())
    }
}
