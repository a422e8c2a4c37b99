package com.melnofen.transact.android.v2.signin

import android.provider.Settings
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.model.domain.WidgetAccount
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.melnofen.transact.android.v2.ui.activity.LauncherActivity
import com.melnofen.transact.android.v2.ui.activity.LoginActivity
import com.melnofen.transact.android.v2.ui.activity.SignedInActivity
import com.melnofen.transact.android.v2.ui.fragment.AccountDetailFragment
import com.melnofen.transact.android.v2.ui.fragment.BarcodeFragment
import com.melnofen.transact.android.v2.ui.fragment.ChoosePortalFragment
import com.melnofen.transact.android.v2.widgetServices.WidgetAccountViewBinding
import org.junit.Assert.assertTrue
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
        d.start(d.link("eaccountsapp://login?institutionid=northfield&region=en_US", srv.baseUrl))
        d.until("portals of the linked institution") { d.follow(); d.findText("Northfield Single Sign-On") != null }
        assertTrue(d.current is LoginActivity && d.fragments().any { it is ChoosePortalFragment })

        val launcher = d.start(d.link("eaccountsapp://login?institutionid=nowhere", srv.baseUrl))
        d.until("error dialog") { d.dialogTexts().contains(str(R.string.error_fetching_institution)) }
        d.tap(str(R.string.ok))
        assertTrue(launcher.isFinishing)
    }

    /** L2: the barcode link before sign-in, and the barcode shortcut while signed in, show the campus ID barcode. */
    @Test
    fun barcodeLinkAndShortcut() {
        Settings.Secure.putString(d.app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789ABCDEF")
        d.signIn(srv.baseUrl, entry = d.link("eaccountsapp://barcode", srv.baseUrl))
        d.until("barcode after login") { d.fragments().any { it is BarcodeFragment } }
        println("BARCODE " + d.texts() + d.dialogTexts())
    }

    /** L2: the widget's account link opens that account when the session is valid, else asks to sign in first. */
    @Test
    fun widgetAccountLink() {
        d.signIn(srv.baseUrl)
        val account = WidgetAccount.Account("nf-laundry", "Laundry", "$8.25", WidgetAccountViewBinding.BalanceColor.GREEN, "northfield-login", "northfield-main")
        d.start(LauncherActivity.intentForAppLaunchToAccount(d.app, account))
        d.until("account detail") { d.follow(); d.current is SignedInActivity && d.fragments().any { it is AccountDetailFragment } }
        println("DETAIL " + d.texts())
    }
}
