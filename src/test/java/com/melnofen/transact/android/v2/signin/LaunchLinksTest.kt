package com.melnofen.transact.android.v2.signin

import android.content.pm.PackageManager
import android.provider.Settings
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.model.domain.WidgetAccount
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.melnofen.transact.android.v2.ui.activity.LauncherActivity
import com.melnofen.transact.android.v2.ui.activity.LoginActivity
import com.melnofen.transact.android.v2.ui.activity.SignedInActivity
import com.melnofen.transact.android.v2.ui.fragment.AccountDetailFragment
import com.melnofen.transact.android.v2.ui.fragment.ChoosePortalFragment
import com.melnofen.transact.android.v2.widgetServices.WidgetAccountViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchLinksTest {
    @get:Rule val srv = ServerRule()
    private val d = AppDriver()
    private fun str(id: Int) = d.app.getString(id)

    /** L2: `?institutionid=` opens that institution's portals; an unknown id shows an error whose OK closes the app. */
    @Test
    fun institutionLink() {
        // The link carries the institution id northfield and a region; it must land on that
        // institution's portal list inside LoginActivity.
        d.start(d.link("eaccountsapp://login?institutionid=northfield&region=en_US", srv.baseUrl))
        d.until("portals of the linked institution") { d.follow(); d.findText("Northfield Single Sign-On") != null }
        assertTrue(d.current is LoginActivity && d.fragments().any { it is ChoosePortalFragment })

        // An id the server doesn't know; the launcher is kept so its finishing state can be
        // checked after OK.
        val launcher = d.start(d.link("eaccountsapp://login?institutionid=nowhere", srv.baseUrl))
        d.until("error dialog") { d.dialogTexts().contains(str(R.string.error_fetching_institution)) }
        d.tap(str(R.string.ok))
        // OK on this error finishes the launcher activity that the link started.
        assertTrue(launcher.isFinishing)
    }

    /** L2: the barcode link before sign-in, and the barcode shortcut while signed in, show the campus ID barcode. */
    @Test
    fun barcodeLinkAndShortcut() {
        // A fixed ANDROID_ID, plus NFC reported present by both the NFC adapter shadow and the
        // package manager, sets the device state the barcode screen is checked in.
        Settings.Secure.putString(d.app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(d.app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        // entry is the intent the sign-in starts from, so the barcode is asked for before any
        // session exists and is shown once sign-in completes.
        d.signIn(srv.baseUrl, entry = d.link("eaccountsapp://barcode", srv.baseUrl))
        // The expected text is the barcode_number format string filled with "NU100100".
        val barcode = str(R.string.barcode_number).format("NU100100")
        d.until("barcode after sign-in") { d.dialogTexts().contains(barcode) }
        // Dismissed so the next wait can only succeed on a barcode dialog opened by the shortcut.
        ShadowDialog.getLatestDialog().dismiss()

        d.start(LauncherActivity.intentForBarcodeLaunch(d.app))
        d.until("barcode from the shortcut") { d.follow(); d.current is SignedInActivity && d.dialogTexts().contains(barcode) }
        // Still one authenticate call: the shortcut reused the session from d.signIn instead of
        // signing in again.
        assertEquals(1, srv.server.requests().count { it == "POST /portal/northfield-main/authenticateuser" })
    }

    /** L2: the widget's account link opens that account when the session is valid, else asks to sign in first. */
    @Test
    fun widgetAccountLink() {
        d.signIn(srv.baseUrl)
        // Built as the widget holds it; the same object is sent twice, once with a valid session
        // and once after expiry.
        val account = WidgetAccount.Account("nf-laundry", "Laundry", "$8.25", WidgetAccountViewBinding.BalanceColor.GREEN, "northfield-login", "northfield-main")
        d.start(LauncherActivity.intentForAppLaunchToAccount(d.app, account))
        d.until("account detail") { d.follow(); d.current is SignedInActivity && d.fragments().any { it is AccountDetailFragment } }
        assertTrue(d.texts().containsAll(listOf("Laundry", "8.25")))

        // Only access tokens expire here, so the app has to ask for the password; the account
        // request must survive that sign-in.
        srv.server.expireAccessTokens()
        d.start(LauncherActivity.intentForAppLaunchToAccount(d.app, account))
        d.until("sign-in asked") { d.follow(); d.current is LoginActivity && d.findText(str(R.string.sign_in)) != null }
        // After this sign-in the app is expected to go on to the account the widget asked for, not
        // the accounts home.
        d.submitLogin("jdoe", "Passw0rd!")
        d.until("account detail after sign-in") { d.follow(); d.current is SignedInActivity && d.fragments().any { it is AccountDetailFragment } }
        assertTrue(d.texts().containsAll(listOf("Laundry", "8.25")))
    }
}
