package com.melnofen.transact.android.v2.signin

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.melnofen.transact.android.v2.ui.activity.LauncherActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProbeTest {
    @get:Rule val srv = ServerRule()

    @Test
    fun probe() {
        timber.log.Timber.plant(object : timber.log.Timber.Tree() { override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { println("TIMBER $priority $tag $message"); t?.printStackTrace(System.out) } })
        val d = AppDriver()
        try {
        d.launch { putExtra(LauncherActivity.IDX_BASE, srv.baseUrl) }
        d.follow()
        d.tap("Get started")
        d.until("institutions") { d.findText("Northfield University") != null || d.texts().any { it.contains("orthfield") } }
        println("B " + d.fragments() + " " + d.texts())
        d.tap(d.texts().first { it.contains("orthfield") })
        try { d.until("portals") { d.texts().size > 3 } } catch (e: AssertionError) { val r = d.current.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.choose_portal_recycler); println("R count=${r.adapter?.itemCount} children=${r.childCount} h=${r.height} ${(0 until r.childCount).map { r.getChildAt(it).let { c -> "$c ${c.height}" } }} parent=${(r.parent as android.view.View).height} sv=${d.current.findViewById<android.view.View>(R.id.scrollView).height}"); r.requestLayout(); d.settle(); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); println("R2 count=${r.adapter?.itemCount} children=${r.childCount} h=${r.height} lp=${r.layoutManager}"); val sv = d.current.findViewById<android.view.View>(R.id.scrollView); sv.requestLayout();  org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); println("R3a req=${r.isLayoutRequested} lm=${r.layoutManager!!.childCount} vh1=${r.findViewHolderForAdapterPosition(1)} ${r.getChildAt(0).let{ "${it.top} ${it.bottom}" }} rows=${(0 until r.childCount).map { r.getChildAdapterPosition(r.getChildAt(it)) }}"); println("R3 children=${r.childCount} h=${r.height} " + d.texts()); throw e }
        d.settle(1000)
        println("C " + d.fragments() + " " + d.texts())
        d.tap(d.texts().last())
        d.until("login") { d.follow(); d.current.findViewById<android.view.View>(R.id.loginUsername) != null }
        println("D " + d.current + d.fragments() + " " + d.texts())
        d.type(R.id.loginUsername, "jdoe"); d.type(R.id.loginPassword, "Passw0rd!")
        d.tap("Sign in")
        d.until("home") { d.follow(); d.current is com.melnofen.transact.android.v2.ui.activity.SignedInActivity && d.texts().size > 5 }
        d.settle(2000)
        println("E " + d.current + d.fragments() + " " + d.texts()+ " " + d.dialogTexts())
        } finally {
        println(srv.server.requests())
        }
    }
}
