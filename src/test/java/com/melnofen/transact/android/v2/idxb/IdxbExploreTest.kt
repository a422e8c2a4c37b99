package com.melnofen.transact.android.v2.idxb

import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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
    private fun click(t: String) = compose.onAllNodesWithText(t, substring = true)[0].performClick()

    private fun dump() {
        val n = compose.onAllNodes(isRoot()).fetchSemanticsNodes().size
        for (i in 0 until n) println("ROOT $i " + compose.onAllNodes(isRoot())[i].printToString(Int.MAX_VALUE))
    }

    private fun addMoney(d: AppDriver) {
        click("Add money")
        d.waitFor("amount") { has("Add money enter amount") }
        compose.onNode(hasSetTextAction()).performTextInput("25")
        d.settle(500)
        click("Next")
        d.settle(2000)
        dump()
        click("Proceed")
        d.settle(3000)
        fun tree(v: android.view.View, ind: String) { println(ind + v.javaClass.name); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) tree(v.getChildAt(i), ind + "  ") }
        tree(d.current.window.decorView, "V ")
        println("ASSET " + runCatching { d.current.assets.open("payments.html").bufferedReader().readText().length })
        d.waitFor("webview") { compose.waitForIdle(); webView(d.current.window.decorView) != null }
        val web = webView(d.current.window.decorView)!!
        val sw = org.robolectric.Shadows.shadowOf(web)
        println("LOADED " + sw.lastLoadDataWithBaseURL?.baseUrl + " " + sw.lastLoadDataWithBaseURL?.data)
        val sid = Regex("payments/([^\"/]+)").find(sw.lastLoadDataWithBaseURL!!.data)!!.groupValues[1]
        println("PAY " + server.server.payIdxSession(sid, "4111111111111111"))
        val url = server.baseUrl + "payments/" + sid + "/receipt"
        val req = object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        d.current.runOnUiThread { println("OVERRIDE " + sw.webViewClient.shouldOverrideUrlLoading(web, req)) }
        d.waitFor("done") { has("Close") || has("Done") }
        d.settle(2000)
        dump()
    }

    private fun webView(v: android.view.View): android.webkit.WebView? {
        if (v is android.webkit.WebView) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) webView(v.getChildAt(i))?.let { return it }
        return null
    }

    @Test
    fun explore() {
        val d = AppDriver()
        PublicClientApplication.configureIdentities(server.server.idxIdentities())
        d.app.getSharedPreferences("eAccountsSharedPrefs", 0).edit().putString("idxBase", server.baseUrl).commit()
        d.start(IDXSignInActivity.newInstanceIntent(d.app, "7c9e6679-7425-40de-944b-e07fc1f90ae7", "Westbrook State University", "westbrook", null, "main", null, false))
        try {
            d.waitFor("orgs") { has("Westbrook Students") }
            click("Westbrook Students")
            d.waitFor("bio", 20000) { has("Biometric cancel") }
            d.start(IDXSignInActivity.newInstanceIntent(d.app, "7c9e6679-7425-40de-944b-e07fc1f90ae7", "Westbrook State University", "westbrook", null, "main", "westbrook-students", true))
            d.waitFor("continue") { has("Continue to sign in") }
            click("Continue to sign in")
            d.waitFor("home", 20000) { has("Campus Cash") }
            d.settle(3000)
            addMoney(d)
        } finally {
            dump()
            println("REQS " + server.server.requests())
        }
    }
}
