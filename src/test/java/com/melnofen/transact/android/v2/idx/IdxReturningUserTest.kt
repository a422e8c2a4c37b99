package com.melnofen.transact.android.v2.idx

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melnofen.transact.android.v2.ui.activity.LoginActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBiometricPrompt

/** X2: the returning user (continue to sign in) and the minimum-version gate. */
@RunWith(RobolectricTestRunner::class)
class IdxReturningUserTest {
    @get:Rule val idx = IdxSignedInFixture()

    /** The server turns the session down (401 on opening an account): the "Continue to sign in" screen. */
    private fun sessionEnds() {
        idx.server.failNext("GET", ".*/users/transactions", 401)
        idx.click("Campus Cash")
        idx.waitText(idx.str(R.string.continue_to_sign_in))
    }

    /** X2: after the session ends, continue to sign in (valid tokens, no biometrics) goes through the sign-in again. */
    @Test
    fun continueToSignInAfterTheSessionEnds() {
        idx.signedInAsSam()
        sessionEnds()
        assertTrue(idx.shown("Westbrook State University"))
        val signIns = idx.server.requests().count { it.startsWith("PUT ") }
        idx.click(idx.str(R.string.continue_to_sign_in))
        idx.waitText("Campus Cash")
        assertTrue(idx.server.requests().count { it.startsWith("PUT ") } > signIns)
    }

    /** X2: a user who chose biometrics continues with the biometric prompt; "change institution" opens the institution list. */
    @Test
    fun biometricContinueAndChangeInstitution() {
        idx.openWestbrook().signIn(biometrics = true)
        idx.waitText("Campus Cash")
        sessionEnds()
        idx.click(idx.str(R.string.continue_to_sign_in))
        idx.driver.waitFor("biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        idx.compose.runOnIdle { ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully() }
        idx.waitText("Campus Cash")
        sessionEnds()
        idx.click(idx.str(R.string.select_institution))
        idx.driver.waitFor("institution list") { idx.driver.follow() is LoginActivity && "Westbrook State University" in idx.driver.texts() }
    }

    /** X2: remote config names a minimum version above the app's -> the update prompt instead of the home screen. */
    @Test
    fun tooOldAppShowsUpdatePrompt() {
        FirebaseRemoteConfig.setServedValues(
            mapOf("eaccounts_minimum_supported_version_android_prod" to """{"android":{"idx":"2026.4.0"}}""")
        )
        idx.openWestbrook().signIn()
        idx.waitText(idx.str(R.string.firebase_remote_error_message))
        assertFalse(idx.shown("Campus Cash"))
    }
}
