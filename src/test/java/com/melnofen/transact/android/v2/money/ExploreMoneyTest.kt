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
        val lot0 = d.windows().first().findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.submitProgress)
        val dr = lot0.drawable as com.airbnb.lottie.LottieDrawable
        fun ova() = com.airbnb.lottie.LottieDrawable::class.java.getDeclaredField("onVisibleAction").apply { isAccessible = true }.get(dr)
        val vri = lot0.rootView.parent
        fun fld(o: Any, n: String): Any? { var c: Class<*>? = o.javaClass; while (c != null) { try { return c.getDeclaredField(n).apply { isAccessible = true }.get(o) } catch (e: NoSuchFieldException) { c = c.superclass } }; return "?" }
        val ai = fld(lot0, "mAttachInfo")!!
        println("VRI ${vri.javaClass} appVisible=${fld(vri, "mAppVisible")} viewVis=${fld(vri, "mViewVisibility")} first=${fld(vri, "mFirst")} aiwv=${fld(ai, "mWindowVisibility")} forceDecor=${fld(vri, "mForceDecorViewVisibility")}")
        println("L0 shown=${lot0.isShown} dv=${dr.isVisible} ova=${ova()} scale=${android.provider.Settings.Global.getFloat(d.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 1f)} attached=${lot0.isAttachedToWindow}")
        d.view<View>(R.id.next).performClick()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        println("L1 wv=${lot0.windowVisibility} actwv=${d.current.window.decorView.windowVisibility} shown=${lot0.isShown} dv=${dr.isVisible} ova=${ova()} anim=${lot0.isAnimating} vis=${lot0.visibility} pvis=${(lot0.parent as View).visibility}")
        val lot = lot0
        for (i in 0..15) { d.pause(300); println("S$i " + d.top() + " w=${d.windows().size} f=${lot.frame} comp=${lot.composition != null} anim=${lot.isAnimating} min=${lot.minFrame} max=${lot.maxFrame} frags=${d.fragments()}") }
        d.until("success", 20000) { d.top().contains("Deposit successful") }
        println("A10 " + d.top())
        d.tap("Done")
        println("A11 " + d.screen())
        d.current.findViewById<View>(R.id.accountsAddMoney).performClick()
        d.until("sheet2") { d.windows().size > 1 && d.top().contains("Campus Cash") }
        d.tap("Campus Cash"); d.tap("Next")
        d.tap(R.id.num_pad_2); d.tap(R.id.num_pad_0); d.tap("Next")
        d.until("review2") { d.top().contains("Submit deposit") }
        println("B1 " + d.top())
        d.tap("Change"); println("B2 " + d.top())
        d.tap("Add credit or debit"); println("B3 " + d.top())
        d.tap("Save"); d.until("form") { d.windows().size > 2 }; d.pause()
        println("B4 " + d.top())
        d.type(R.id.addPaymentCardNumber, "4012888888881881"); d.pause()
        d.type(R.id.addPaymentCardholderName, "Jane Doe")
        d.type(R.id.addPaymentExpiration, "1230")
        d.type(R.id.addPaymentSecurityCode, "123")
        d.type(R.id.addPaymentStreetAddress, "1 Main St")
        d.type(R.id.addPaymentZipCode, "55401")
        d.tap(R.id.addPaymentSaveCard)
        println("B5 " + d.top())
        d.tap(R.id.addPaymentSubmit)
        println("B6 " + d.screen())
        d.until("review3") { d.top().contains("Submit deposit") }
        println("B7 " + d.top())
        val lb = d.windows().first().findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.submitProgress)
        lb.addAnimatorListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(a: android.animation.Animator) { println("END f=${lb.frame} min=${lb.minFrame} max=${lb.maxFrame} rc=${lb.repeatCount} t=${android.os.SystemClock.uptimeMillis()}"); Thread.dumpStack() }
            override fun onAnimationStart(a: android.animation.Animator) { println("START f=${lb.frame} rc=${lb.repeatCount} t=${android.os.SystemClock.uptimeMillis()}") }
            override fun onAnimationRepeat(a: android.animation.Animator) { println("REPEAT f=${lb.frame} rc=${lb.repeatCount} t=${android.os.SystemClock.uptimeMillis()}") }
        })
        lb.addAnimatorUpdateListener { if (lb.frame % 10 == 0) println("UPD f=${lb.frame} min=${lb.minFrame} max=${lb.maxFrame} rc=${lb.repeatCount}") }
        d.tap("Submit deposit")
        for (i in 0..6) { d.pause(200); val lt = d.windows().first().findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.submitProgress); println("C$i " + d.windows().size + " " + d.top() + " f=${lt?.frame} anim=${lt?.isAnimating} min=${lt?.minFrame} max=${lt?.maxFrame} rc=${lt?.repeatCount} dv=${lt?.drawable?.isVisible} sh=${lt?.isShown} " + d.fragments().map { it.javaClass.simpleName }) }
        d.until("success2", 20000) { d.top().contains("Deposit successful") }
        d.tap("Done")
        println("B8 " + d.screen())
        println("RQ " + srv.server.requests())
    }
}
