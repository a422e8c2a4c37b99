package com.melnofen.transact.android.v2.idxb

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import com.melnofen.transact.android.v2.idx.IdxSignedInFixture
import org.robolectric.Shadows.shadowOf

/** What the IDX tests of this package do on top of [IdxSignedInFixture]. */

/** The texts and descriptions of every Compose root, for failure messages. */
fun IdxSignedInFixture.screen(): String {
    val roots = compose.onAllNodes(isRoot())
    return (0 until roots.fetchSemanticsNodes().size).joinToString("\n") { roots[it].printToString(Int.MAX_VALUE) }
        .lines().filter { "Text = " in it || "ContentDescription = " in it }.joinToString(" ") { it.substringAfter("= ") }
}

/** Waits until [done] holds, letting Compose run its frames. */
fun IdxSignedInFixture.waitUntil(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) =
    driver.waitFor(what, timeoutMs) { compose.waitForIdle(); done() }

fun IdxSignedInFixture.clickDescribed(description: String) {
    waitUntil("'$description'") { compose.onAllNodes(hasContentDescription(description)).fetchSemanticsNodes().isNotEmpty() }
    compose.onAllNodes(hasContentDescription(description))[0].performClick()
}

/** Types [text] into the screen's (only) text field, replacing what it holds. */
fun IdxSignedInFixture.type(text: String) = compose.onNode(hasSetTextAction()).performTextReplacement(text)

fun IdxSignedInFixture.webView(v: View = driver.current.window.decorView): WebView? {
    if (v is WebView) return v
    if (v is ViewGroup) for (i in 0 until v.childCount) webView(v.getChildAt(i))?.let { return it }
    return null
}

/** What the WebView's client does when the page it shows navigates to [url]; true when the app took the URL over. */
fun WebView.pageNavigates(url: String): Boolean {
    val request = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
    return shadowOf(this).webViewClient.shouldOverrideUrlLoading(this, request)
}
