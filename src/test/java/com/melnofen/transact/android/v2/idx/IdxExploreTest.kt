package com.melnofen.transact.android.v2.idx

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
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
        val d = AppDriver()
        d.launch { putExtra("IDX_BASE", server.baseUrl) }
        d.follow()
        println("SCREEN1 " + d.texts())
        find(d.current.window.decorView, "Get started")!!.performClick()
        d.settle(3000)
        (d.current as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.forEach { println("F " + it + " added=" + it.isAdded + " hidden=" + it.isHidden + " view=" + it.view + " vis=" + it.view?.visibility + " win=" + it.view?.windowToken + " state=" + it.lifecycle.currentState) }
        println("FRAGS " + d.fragments() + " " + d.current + " " + d.texts())
        d.waitFor("institutions") { find(d.current.window.decorView, "Westbrook State University") != null }
        println("SCREEN2 " + d.texts())
        var v: View? = find(d.current.window.decorView, "Westbrook State University")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        d.settle()
        d.waitFor("idx activity") { d.follow() is IDXSignInActivity }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Westbrook Students").fetchSemanticsNodes().isNotEmpty() }
        println("TREE " + compose.onRoot().printToString())
    }
}
