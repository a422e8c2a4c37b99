/*
 * Drives the app end to end through AppDriver against the server from ServerRule to check
 * fingerprint sign-in: a password sign-in opts in to biometrics, a later launch signs in by a
 * simulated fingerprint, and an expired refresh token sends the user back to the password form.
 * Robolectric's shadow BiometricManager and BiometricPrompt take the place of the sensor, and the
 * server's request log is counted to show which sign-in call each launch made.
 */
package com.melnofen.transact.android.v2.signin

import android.hardware.biometrics.BiometricManager
import android.view.View
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.melnofen.transact.android.v2.ui.activity.SignedInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

@RunWith(RobolectricTestRunner::class)
class BiometricTest {
    @get:Rule val srv = ServerRule()
    private val d = AppDriver()
    /**
     * Resolves a string resource through the app, so expected texts match what the app shows.
     */
    private fun str(id: Int) = d.app.getString(id)

    /**
     * L7: on a device with a fingerprint, a sign-in that saves the username offers biometrics; once accepted, the next
     * launch signs in with the fingerprint and the stored refresh token; an expired token shows the invalid message.
     */
    @Test
    fun optInThenFingerprintLoginThenInvalid() {
        // Biometrics are reported available and strong before the login screen opens, because the
        // test expects the opt-in question right after sign-in.
        Shadow.extract<ShadowBiometricManager>(d.app.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        d.openLogin(srv.baseUrl)
        // Ticking save-username is the step the test relies on to get the biometrics offer after
        // sign-in.
        d.tap(str(R.string.save_username))
        d.submitLogin("jdoe", "Passw0rd!")
        d.until("use biometrics?") { d.dialogTexts().contains(str(R.string.title_use_bio)) }
        d.tap(str(R.string.yes))
        // follow() runs on each pass so that an activity the app starts, here SignedInActivity,
        // becomes d.current before its text is checked.
        d.until("accounts home") { d.follow(); d.current is SignedInActivity && d.findText("Campus Cash") != null }

        // A second launch with the saved login: no password is entered, so reaching the accounts
        // home depends on the prompt succeeding below.
        d.launch()
        d.until("fingerprint prompt") { d.follow(); ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        d.until("accounts home by fingerprint") { d.follow(); d.current is SignedInActivity && d.findText("Campus Cash") != null }
        // One refresh call and still one authenticate call: the fingerprint path used the stored
        // refresh token, and the only password sign-in is the earlier one.
        assertEquals(1, srv.server.requests().count { it == "POST /portal/northfield-main/refreshuser" })
        assertEquals(1, srv.server.requests().count { it == "POST /portal/northfield-main/authenticateuser" })

        // Expiry on the server makes the next refresh fail; reset() clears the old prompt so the
        // wait below ends only on the new launch's prompt.
        srv.server.expireRefreshTokens()
        ShadowBiometricPrompt.reset()
        d.launch()
        d.until("fingerprint prompt") { d.follow(); ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        d.until("invalid message") { d.dialogTexts().contains(str(R.string.bio_login_error_description)) }
        d.tap(str(R.string.ok))
        // After OK the password field is shown again, so the user falls back to a password
        // sign-in.
        assertTrue(d.current.findViewById<View>(R.id.loginPassword).isShown)
        // Two refresh calls in all: the refused one was still sent, after the successful one.
        assertEquals(2, srv.server.requests().count { it == "POST /portal/northfield-main/refreshuser" })
    }
}
