package com.melnofen.transact.android.v2.idx

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.microsoft.identity.client.PublicClientApplication
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.koin.compose.LocalKoinApplication
import org.koin.compose.LocalKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * Drives the IDX part from the app's start through its real screens: the launcher (with the server's base URL as
 * `IDX_BASE`), the intro, the institution list, Westbrook's sites and organisations, sign-in through transactauth
 * and the MSAL stand-in, up to the IDX home. A rule: it starts the stand-in server and a Compose rule that finds the
 * app's own windows. The device has NFC and the seed's device id; the MSAL stand-in signs in the server's IDX
 * identities; remote config serves a minimum version the app meets. At the end the activities' view models are
 * cleared (their calls cancelled) before the server stops.
 *
 *     @get:Rule val idx = IdxSignedInFixture()
 *     @Test fun x() { idx.signedInAsSam(); idx.click("Campus Cash"); idx.waitText("...") }   // IDX home as Sam
 */
class IdxSignedInFixture : TestRule {
    val serverRule = ServerRule()
    val compose = createEmptyComposeRule()
    val server: StubServer get() = serverRule.server
    lateinit var driver: AppDriver
        private set
    private val activities = mutableListOf<Activity>()

    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(serverRule).around(compose).around(object : ExternalResource() {
            override fun before() = setUp()
            override fun after() = finishWork()
        }).apply(base, description)

    /**
     * Lets the app's calls in flight end before the server stops (a screen's view model may still be loading, and
     * the campus-ID card's view model lives outside any view-model store): clears the activities' view models, then
     * runs the main looper until the server has seen no request for a second.
     */
    private fun finishWork() {
        activities.forEach { (it as? ComponentActivity)?.viewModelStore?.clear() }
        var seen = -1
        val end = System.currentTimeMillis() + 10_000
        while (server.requests().size != seen && System.currentTimeMillis() < end) {
            seen = server.requests().size
            driver.settle(1000)
        }
    }

    private fun setUp() {
        driver = AppDriver()
        driver.app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { activities += activity }
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
        renewKoinComposeDefaults()
        renewDataStore()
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

    /**
     * `Context.dataStore` (a `preferencesDataStore` delegate) keeps the first DataStore it made for the whole
     * process; each test's Application gets its own files, so the delegate is made to open the store anew. (Left
     * shared, the previous test's campus-ID view model, which lives outside any view-model store, would react to
     * this test's writes.)
     */
    private fun renewDataStore() {
        val delegate = Class.forName("com.melnofen.transact.android.v2.idx.manager.DataStoreManagerKt")
            .getDeclaredField("dataStore\$delegate").apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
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

    /**
     * Clicks the node showing [text] as an accessibility service does (its click action), after scrolling it into
     * view: the home screen draws its toolbar over the scrolled list, where a touch would land on the toolbar.
     */
    fun click(text: String, substring: Boolean = false) {
        // A screen that recomposes with fresh data between finding the node and clicking it drops the node: find it again.
        for (attempt in 1..3) {
            waitText(text, substring)
            val done = runCatching {
                val node = node(text, substring).apply { runCatching { performScrollTo() } }
                if (SemanticsActions.OnClick in node.fetchSemanticsNode().config) node.performSemanticsAction(SemanticsActions.OnClick)
                else node.performClick()
            }
            if (done.isSuccess) return
            if (attempt == 3) throw done.exceptionOrNull()!!
            compose.waitForIdle()
        }
    }

    /** Clicks the button showing [text] in the dialog on top. */
    fun clickInDialog(text: String) {
        val matcher = hasText(text) and hasAnyAncestor(isDialog())
        compose.waitUntil(15_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(matcher)[0].performSemanticsAction(SemanticsActions.OnClick)
    }

    /** The system back button. */
    fun back() = compose.runOnIdle { (driver.current as ComponentActivity).onBackPressedDispatcher.onBackPressed() }

    /**
     * Pulls the screen's scrolling content down (pull to refresh): scrolls it back to its top first, then pulls,
     * starting below the toolbar drawn over it.
     */
    fun pullDown() {
        val list = compose.onAllNodes(hasScrollAction())[0]
        repeat(10) {
            val atTop = list.fetchSemanticsNode().config[SemanticsProperties.VerticalScrollAxisRange].value() == 0f
            list.performTouchInput { swipeDown(startY = height * 0.35f, endY = bottom) }
            if (atTop) return
        }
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
        driver.launch { putExtra("IDX_BASE", serverRule.baseUrl) }
        driver.follow()
        clickView(str(com.melnofen.transact.android.v2.R.string.get_started))
        clickView("Westbrook State University")
        driver.waitFor("IDX sign-in") { driver.follow() is IDXSignInActivity }
        waitText("Westbrook Students")
        return this
    }

    /** Chooses organisation [org] and signs in; answers the biometric question (yes when [biometrics]). */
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
