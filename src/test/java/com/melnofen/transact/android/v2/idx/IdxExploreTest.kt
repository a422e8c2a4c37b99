package com.melnofen.transact.android.v2.idx

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdxExploreTest {
    @get:Rule val server = ServerRule()
    @get:Rule val compose = createEmptyComposeRule()

    private fun find(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun explore() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        val d = AppDriver()
        d.launch { putExtra("IDX_BASE", server.baseUrl) }
        d.follow()
        println("SCREEN1 " + d.texts())
        find(d.current.window.decorView, "Get started")!!.performClick()
        d.settle(3000)
        (d.current as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.forEach { println("F " + it + " added=" + it.isAdded + " hidden=" + it.isHidden + " view=" + it.view + " vis=" + it.view?.visibility + " win=" + it.view?.windowToken + " state=" + it.lifecycle.currentState) }
        val rv = d.current.findViewById<androidx.recyclerview.widget.RecyclerView>(com.melnofen.transact.android.v2.R.id.choose_institution_recycler)
        println("RV items=" + rv.adapter?.itemCount + " children=" + rv.childCount + " h=" + rv.height + " lm=" + rv.layoutManager + " needsLayout=" + rv.isLayoutRequested)
        println("REQS " + server.server.requests())
        println("FRAGS " + d.fragments() + " " + d.current + " " + d.texts())
        d.waitFor("institutions") { find(d.current.window.decorView, "Westbrook State University") != null }
        println("SCREEN2 " + d.texts())
        var v: View? = find(d.current.window.decorView, "Westbrook State University")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        d.settle()
        d.waitFor("idx activity") { d.follow() is IDXSignInActivity }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Westbrook Students").fetchSemanticsNodes().isNotEmpty() }
        com.microsoft.identity.client.PublicClientApplication.reset()
        com.microsoft.identity.client.PublicClientApplication.configureIdentities(server.server.idxIdentities())
        compose.onNodeWithText("Westbrook Students").performClick()
        try {
            compose.waitUntil(20_000) { compose.onAllNodesWithText("Campus Cash").fetchSemanticsNodes().isNotEmpty() }
        } finally {
            println("REQS " + server.server.requests())
            val roots = compose.onAllNodes(androidx.compose.ui.test.isRoot())
            for (i in 0 until roots.fetchSemanticsNodes().size) println("TREE$i " + roots[i].printToString())
        }
    }
}
