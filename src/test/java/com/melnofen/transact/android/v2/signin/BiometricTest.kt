package com.melnofen.transact.android.v2.signin

import android.hardware.biometrics.BiometricManager
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.melnofen.transact.android.v2.ui.activity.LauncherActivity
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
    private fun str(id: Int) = d.app.getString(id)

    /**
     * L7: on a device with a fingerprint, a sign-in that saves the username offers biometrics; once accepted, the next
     * launch signs in with the fingerprint and the stored refresh token; an expired token shows the invalid message.
     */
    @Test
    fun optInThenFingerprintLoginThenInvalid() {
        Shadow.extract<ShadowBiometricManager>(d.app.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_WEAK)
        }
        d.openLogin(srv.baseUrl)
        d.tap(str(R.string.save_username))
        d.submitLogin("jdoe", "Passw0rd!")
        timber.log.Timber.plant(object : timber.log.Timber.Tree() { override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { println("TIMBER $priority $tag $message"); t?.printStackTrace(System.out) } })
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler { println("RXERR $it"); it.printStackTrace(System.out) }
        try { d.until("use biometrics?") {  d.dialogTexts().contains(str(R.string.title_use_bio)) } } finally { println(srv.server.requests()); println("DIALOGS " + org.robolectric.shadows.ShadowDialog.getShownDialogs().map { "$it ${it.isShowing}" }); println("FR " + d.fragments()) }
        d.tap(str(R.string.yes))
        d.until("accounts home") { d.follow(); d.current is SignedInActivity && d.findText("Campus Cash") != null }

        d.launch()
        d.until("fingerprint prompt") { d.follow(); ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        d.until("accounts home by fingerprint") { d.follow(); d.current is SignedInActivity && d.findText("Campus Cash") != null }
        assertEquals(1, srv.server.requests().count { it == "POST /portal/northfield-main/refreshuser" })
        assertEquals(1, srv.server.requests().count { it == "POST /portal/northfield-main/authenticateuser" })

        srv.server.expireRefreshTokens()
        ShadowBiometricPrompt.reset()
        d.launch()
        d.until("fingerprint prompt") { d.follow(); ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        d.until("invalid message") { d.dialogTexts().contains(str(R.string.bio_login_error_description)) }
        d.tap(str(R.string.ok))
        assertTrue(d.findText(str(R.string.sign_in)) != null)
    }
}
