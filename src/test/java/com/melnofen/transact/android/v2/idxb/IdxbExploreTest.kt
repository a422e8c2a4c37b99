package com.melnofen.transact.android.v2.idxb

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import com.melnofen.transact.android.v2.idx.IDXSignInActivity
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.microsoft.identity.client.PublicClientApplication
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Exploration only (a shorter way in): IDXSignInActivity started directly. */
@RunWith(RobolectricTestRunner::class)
class IdxbExploreTest {
    @get:Rule val server = ServerRule()
    @get:Rule val compose = createEmptyComposeRule()

    private fun has(t: String) = compose.onAllNodesWithText(t, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun dump() {
        val n = compose.onAllNodes(isRoot()).fetchSemanticsNodes().size
        for (i in 0 until n) println("ROOT $i " + compose.onAllNodes(isRoot())[i].printToString(Int.MAX_VALUE))
    }

    @Test
    fun explore() {
        val d = AppDriver()
        PublicClientApplication.configureIdentities(server.server.idxIdentities())
        d.app.getSharedPreferences("eAccountsSharedPrefs", 0).edit().putString("idxBase", server.baseUrl).commit()
        d.start(IDXSignInActivity.newInstanceIntent(d.app, "7c9e6679-7425-40de-944b-e07fc1f90ae7", "Westbrook State University", "westbrook", null, "main", "westbrook-students", true))
        try {
            d.settle(3000)
            dump()
            d.waitFor("home", 20000) { has("Campus Cash") }
            d.settle(3000)
        } finally {
            d.settle(1000)
            dump()
            println("REQS " + server.server.requests())
        }
    }
}
