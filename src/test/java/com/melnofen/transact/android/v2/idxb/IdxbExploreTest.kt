package com.melnofen.transact.android.v2.idxb

import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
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

    private fun dump() {
        val n = compose.onAllNodes(isRoot()).fetchSemanticsNodes().size
        for (i in 0 until n) println("ROOT $i " + compose.onAllNodes(isRoot())[i].printToString(Int.MAX_VALUE))
    }

    @Test
    fun explore() {
        val d = AppDriver()
        val ui = IdxbUi(compose, d)
        PublicClientApplication.configureIdentities(server.server.idxIdentities())
        d.app.getSharedPreferences("eAccountsSharedPrefs", 0).edit().putString("idxBase", server.baseUrl).commit()
        d.start(IDXSignInActivity.newInstanceIntent(d.app, "7c9e6679-7425-40de-944b-e07fc1f90ae7", "Westbrook State University", "westbrook", null, "main", null, false))
        try {
            ui.waitText("Westbrook Students")
            ui.node("Westbrook Students").performClick()
            ui.waitText("Biometric cancel")
            d.start(IDXSignInActivity.newInstanceIntent(d.app, "7c9e6679-7425-40de-944b-e07fc1f90ae7", "Westbrook State University", "westbrook", null, "main", "westbrook-students", true))
            ui.waitText("Continue to sign in")
            ui.node("Continue to sign in").performClick()
            ui.waitText("Campus Cash")
            steps(d, ui)
        } finally {
            dump()
            println("REQS " + server.server.requests())
        }
    }

    private fun steps(d: AppDriver, ui: IdxbUi) {
        ui.described("Settings").performClick()
        ui.waitText("Sign out")
        ui.node("Sign out").performScrollTo().performClick()
        d.settle(500)
        println("SO1 " + ui.screen())
        ui.waitFor("dialog") { compose.onAllNodes(androidx.compose.ui.test.hasText("Sign out")).fetchSemanticsNodes().size > 1 }
        compose.onAllNodes(androidx.compose.ui.test.hasText("Sign out")).fetchSemanticsNodes().forEach { println("N " + it.config + " " + it.boundsInRoot) }
        compose.onAllNodes(androidx.compose.ui.test.hasText("Sign out") and androidx.compose.ui.test.hasClickAction()).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
        d.settle(2000)
        ui.waitText("Continue to sign in")
        println("SO2 " + ui.screen())
    }
}
