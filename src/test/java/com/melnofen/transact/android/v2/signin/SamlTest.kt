/*
 * Checks SAML sign-in and its multi-factor flow: SamlBrowser plays the WebView's part against the
 * server's SAML pages, while AppDriver steps through the dialogs and screens that follow.
 * openSamlPage is the shared start, reaching LoginSamlFragment from the Northfield Single Sign-On
 * portal. The MFA test also registers activities with the package manager so the app's store and
 * authenticator intents resolve, and takes its codes from the server's totpFor.
 */
package com.melnofen.transact.android.v2.signin

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.melnofen.transact.android.v2.ui.activity.SignedInActivity
import com.melnofen.transact.android.v2.ui.fragment.LoginSamlFragment
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.melnofen.transact.android.v2.ui.activity.LoginActivity
import com.melnofen.transact.android.v2.ui.fragment.DownloadAuthAppFragment
import com.melnofen.transact.android.v2.ui.view.TotpTextField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SamlTest {
    @get:Rule val srv = ServerRule()
    private val d = AppDriver()
    /**
     * Wraps the same driver, so its waits and current activity follow the test's own steps.
     */
    private val saml = SamlBrowser(d)

    private fun openSamlPage() {
        // Opens the named portal's login, whose Continue button leads to the SAML web screen.
        d.openLogin(srv.baseUrl, "Northfield Single Sign-On")
        d.tap(d.app.getString(R.string.continue_to_sign_in))
        d.until("the SAML screen") { d.fragments().any { it is LoginSamlFragment } }
    }

    /** L9: the SAML sign-in page's result page is read and parsed, and signs the user in. */
    @Test
    fun samlSignIn() {
        openSamlPage()
        // The page URL is also the assertion message, so a mismatch shows where the app went.
        assertTrue(saml.pageUrl(), saml.pageUrl().endsWith("/portal/northfield-main/northfield-sso/Saml2MfaRequest"))
        saml.signIn("samluser", "Saml1234!")
        // After a SAML sign-in the app asks about biometrics; declining goes on to the accounts.
        d.tap(d.app.getString(R.string.use_bio_deny))
        d.until("accounts home") { d.follow(); d.current is SignedInActivity && d.findText("Dining Dollars") != null }
    }

    /** L9: a SAML result page that is no sign-in result shows the page error; a failed load after it offers Retry. */
    @Test
    fun samlPageErrors() {
        openSamlPage()
        // Makes the form post answer 500, so the page text handed to the app is no sign-in result.
        srv.server.failNext("POST", ".*/Saml2/Post", 500)
        saml.signIn("samluser", "Saml1234!")
        d.until("page error") { d.dialogTexts().contains(d.app.getString(R.string.error_saml_webview)) }
        d.tap(d.app.getString(R.string.ok))
        // OK leaves the SAML screen for the portal's login screen, where Continue is tapped again.
        d.until("back on the login screen") { d.fragments().none { it is LoginSamlFragment } }

        d.tap(d.app.getString(R.string.continue_to_sign_in))
        // This time the post succeeds but the following features load fails once; Retry must then
        // finish the sign-in.
        srv.server.failNext("GET", ".*/features", 503)
        saml.signIn("samluser", "Saml1234!")
        d.until("load error") { d.dialogTexts().contains(d.app.getString(R.string.error_saml_resources)) }
        d.tap(d.app.getString(R.string.retry))
        d.tap(d.app.getString(R.string.use_bio_deny))
        d.until("accounts home") { d.follow(); d.current is SignedInActivity && d.findText("Dining Dollars") != null }
    }

    private fun enterCode(code: String) {
        // The ?. with == true keeps waiting while the code field is absent from the current
        // screen.
        d.until("code entry") { d.current.findViewById<TotpTextField>(R.id.otpview)?.isShown == true }
        d.current.findViewById<TotpTextField>(R.id.otpview).setText(code)
        d.tap(d.app.getString(R.string.continue_text))
    }

    /**
     * Any six digits other than the server's current code: if that code is 000000 the wrong one is
     * 111111, otherwise 000000.
     */
    private fun wrongCode(): String = if (srv.server.totpFor("mfauser") == "000000") "111111" else "000000"

    /**
     * Registers an activity and VIEW filter so intents with that scheme resolve; CATEGORY_DEFAULT
     * is added because implicit startActivity intents only match filters that have it.
     */
    private fun handles(component: ComponentName, filter: IntentFilter) {
        val pm = shadowOf(d.app.packageManager)
        pm.addActivityIfNotPresent(component)
        pm.addIntentFilterForActivity(component, filter.apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    /**
     * L9 MFA: the first sign-in asks to set up an authenticator; without one installed the download screen opens the
     * Play Store, and once installed the authenticator opens; a wrong code leaves attempts, the right code signs in.
     * The next sign-in asks for the code at once, and three wrong codes are too many.
     */
    @Test
    fun mfaSetupDownloadAndCodes() {
        // With checkActivities on, starting an intent nothing handles throws, so the store and
        // authenticator intents need the handlers registered below.
        shadowOf(d.app).checkActivities(true)
        openSamlPage()
        saml.signIn("mfauser", "Secure123!")
        d.tap(d.app.getString(R.string.setup_mfa_button))
        d.until("download screen") { d.fragments().any { it is DownloadAuthAppFragment } }

        // A store activity that accepts https VIEW links, so the app's download link resolves.
        handles(ComponentName("com.android.vending", "Store"), IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("https") })
        d.tap(d.app.getString(R.string.get_authenticator_app))
        assertEquals(DownloadAuthAppFragment.PLAY_STORE_MFA_APP_URI, shadowOf(d.app).nextStartedActivity.dataString)

        handles(ComponentName("com.azure.authenticator", "Add"), IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("otpauth") })
        // After pause and resume with an authenticator installed, the app is expected to start it
        // with the otpauth setup link checked below.
        d.controller.pause().resume()
        assertTrue(shadowOf(d.app).nextStartedActivity.dataString.startsWith("otpauth://totp/Northfield:mfauser?secret=JBFHX9CSUMMI2IFV"))
        enterCode(wrongCode())
        // The first wrong code reports 2 attempts left through the mfa_login_error_description
        // format.
        d.until("attempts left") { d.dialogTexts().contains(d.app.getString(R.string.mfa_login_error_description, 2)) }
        d.tap(d.app.getString(R.string.okay))
        enterCode(srv.server.totpFor("mfauser"))
        d.tap(d.app.getString(R.string.use_bio_deny))
        d.until("accounts home") { d.follow(); d.current is SignedInActivity && d.findText("Campus Cash") != null }

        // A new launch goes to the saved SAML login; this sign-in asks for the code at once,
        // without setup.
        d.launch()
        d.until("saved SAML login") { d.follow(); d.current is LoginActivity && d.findText(d.app.getString(R.string.continue_to_sign_in)) != null }
        d.tap(d.app.getString(R.string.continue_to_sign_in))
        saml.signIn("mfauser", "Secure123!")
        enterCode(wrongCode())
        d.tap(d.app.getString(R.string.okay))
        enterCode(wrongCode())
        d.tap(d.app.getString(R.string.okay))
        // The third wrong code gives the too-many-attempts message instead of another
        // attempts-left dialog.
        enterCode(wrongCode())
        d.until("too many attempts") { d.dialogTexts().contains(d.app.getString(R.string.mfa_too_many_failed_attempts)) }
    }
}
