package com.melnofen.transact.android.v2.idxb

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import com.melnofen.transact.android.v2.idx.IdxSignedInFixture
import com.melnofen.transact.android.v2.wallet.installSamsungWallet
import com.samsung.android.spay.Mifare2GoWalletService
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/** What the IDX tests of this package do on top of [IdxSignedInFixture]. */

/** The texts and descriptions of every Compose root, for failure messages. */
fun IdxSignedInFixture.screen(): String {
    val roots = compose.onAllNodes(isRoot())
    return (0 until roots.fetchSemanticsNodes().size).joinToString("\n") { roots[it].printToString(Int.MAX_VALUE) }
        .lines().filter { "Text = " in it || "ContentDescription = " in it }.joinToString(" ") { it.substringAfter("= ") }
}

/** Waits until [done] holds, letting Compose run its frames. */
fun IdxSignedInFixture.waitUntil(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
    try {
        driver.waitFor(what, timeoutMs) { compose.waitForIdle(); done() }
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}; compose: ${screen()}")
    }
}

fun IdxSignedInFixture.clickDescribed(description: String) {
    waitUntil("'$description'") { compose.onAllNodes(hasContentDescription(description)).fetchSemanticsNodes().isNotEmpty() }
    compose.onAllNodes(hasContentDescription(description))[0].apply { runCatching { performScrollTo() } }.performClick()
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

fun IdxSignedInFixture.described(description: String): Boolean =
    compose.onAllNodes(hasContentDescription(description)).fetchSemanticsNodes().isNotEmpty()

/** This phone: another device than the one the seed has Sam's Google credential on, so his campus ID can be added. */
fun IdxSignedInFixture.newPhone(samsung: Boolean = false) {
    Settings.Secure.putString(driver.app.contentResolver, Settings.Secure.ANDROID_ID, "fedcba9876543210")
    if (samsung) ShadowBuild.setManufacturer("samsung")
}

/**
 * Installs Samsung Wallet with the stand-in of its MIFARE2GO service (wallets on the phone and the watch, a paired
 * watch when [watch]) and registers the service for the app's bind.
 */
fun IdxSignedInFixture.installSamsungWallet(watch: Boolean) {
    installSamsungWallet(driver.app)
    Mifare2GoWalletService.wallets = mapOf("phone" to "sw-phone-1", "wearable" to "sw-watch-1")
    Mifare2GoWalletService.wearables = if (watch) listOf("Galaxy Watch6") else emptyList()
}

/** The activity the app started last (waiting for it). */
fun IdxSignedInFixture.startedActivity(): Intent {
    var started: Intent? = null
    waitUntil("an activity started") { started = shadowOf(driver.app).nextStartedActivity; started != null }
    return started!!
}
