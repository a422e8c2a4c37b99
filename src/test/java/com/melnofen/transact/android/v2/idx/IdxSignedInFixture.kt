package com.melnofen.transact.android.v2.idx

import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melnofen.transact.android.v2.testing.AppDriver
import com.microsoft.identity.client.PublicClientApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.compose.LocalKoinApplication
import org.koin.compose.LocalKoinScope
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * Drives the IDX part from the app's start through its real screens: the launcher (with the server's base URL as
 * `IDX_BASE`), the intro, the institution list, Westbrook's sites and organisations, sign-in through transactauth
 * and the MSAL stand-in, up to the IDX home. The device has NFC and the seed's device id; the MSAL stand-in signs in
 * the server's IDX identities; remote config serves a minimum version the app meets.
 *
 *     @get:Rule val server = ServerRule()
 *     @get:Rule val compose = createEmptyComposeRule()
 *     val idx = IdxSignedInFixture(compose, server.server).signedInAsSam()   // IDX home as Sam
 */
class IdxSignedInFixture(val compose: ComposeTestRule, val server: StubServer) {
    val driver = AppDriver()

    init {
        renewKoinComposeDefaults()
        shadowOf(driver.app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        Settings.Secure.putString(driver.app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        PublicClientApplication.reset()
        PublicClientApplication.configureIdentities(server.idxIdentities())
        FirebaseRemoteConfig.setFetchFailure(null)
        FirebaseRemoteConfig.setServedValues(
            mapOf("eaccounts_minimum_supported_version_android_prod" to """{"android":{"idx":"2026.1.0"}}""")
        )
    }

    /**
     * koin-compose keeps the Koin scope it first finds as the process-wide default of LocalKoinScope /
     * LocalKoinApplication; Robolectric starts a new Application (and Koin) for each test, so the defaults are made
     * to look the current Koin up again.
     */
    private fun renewKoinComposeDefaults() {
        val field = CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }
        val holder = Class.forName("androidx.compose.runtime.LazyValueHolder").getConstructor(Function0::class.java)
        field.set(LocalKoinScope, holder.newInstance({ @OptIn(KoinInternalApi::class) GlobalContext.get().scopeRegistry.rootScope }))
        field.set(LocalKoinApplication, holder.newInstance({ GlobalContext.get() }))
    }

    fun str(id: Int, vararg args: Any): String = driver.app.getString(id, *args)

    /** Waits until a Compose node shows [text] (a part of it when [substring]). */
    fun waitText(text: String, substring: Boolean = false, timeoutMs: Long = 15_000) =
        compose.waitUntil(timeoutMs) {
            compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()
        }

    fun shown(text: String, substring: Boolean = false): Boolean =
        compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()

    fun node(text: String, substring: Boolean = false): SemanticsNodeInteraction =
        compose.onAllNodes(hasText(text, substring = substring))[0]

    fun click(text: String, substring: Boolean = false) {
        waitText(text, substring)
        node(text, substring).performClick()
    }

    /** Clicks the clickable view (or its nearest clickable parent) showing [text] in the current activity. */
    fun clickView(text: String) {
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        driver.waitFor("'$text'") { find(driver.current.window.decorView) != null }
        var v: View? = find(driver.current.window.decorView)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /** Launcher -> intro -> "Get started" -> the institution list -> Westbrook: the sites and organisations screen. */
    fun openWestbrook(): IdxSignedInFixture {
        driver.launch { putExtra("IDX_BASE", server.baseUrl()) }
        driver.follow()
        clickView("Get started")
        clickView("Westbrook State University")
        driver.waitFor("IDX sign-in") { driver.follow() is IDXSignInActivity }
        waitText("Westbrook Students")
        return this
    }

    /** Chooses organisation [org] and signs in; answers the biometric question when it comes up. */
    fun signIn(org: String = "Westbrook Students", biometrics: Boolean = false): IdxSignedInFixture {
        click(org)
        val answer = str(if (biometrics) R.string.biometric_confirm_action_text else R.string.biometric_cancel_action_text)
        click(answer)
        return this
    }

    /** The IDX home as Sam (Westbrook Students), biometrics declined. */
    fun signedInAsSam(): IdxSignedInFixture {
        openWestbrook().signIn()
        waitText("Campus Cash")
        return this
    }
}
