package com.melnofen.transact.android.v2.signin

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
        val d = AppDriver()
        d.launch { putExtra(LauncherActivity.IDX_BASE, srv.baseUrl) }
        d.follow()
        println("A " + d.current + " " + d.fragments() + " " + d.texts())
        val start = d.current.findViewById<View>(R.id.intro_get_started)
        println("start=$start")
        start.performClick()
        d.settle(500)
        for (i in 0..3) { d.settle(500); val fa = d.current as androidx.fragment.app.FragmentActivity; println("F " + fa.supportFragmentManager.fragments.map { "$it added=${it.isAdded} hidden=${it.isHidden} view=${it.view} win=${it.view?.windowToken} parent=${it.view?.parent}" }); println("W " + d.current + d.fragments() + " " + d.texts() + " " + srv.server.requests()) ; if (d.texts().any { it.contains("orthfield") }) break }
        println("B " + d.fragments() + " " + d.texts())
        println(srv.server.requests())
    }
}
