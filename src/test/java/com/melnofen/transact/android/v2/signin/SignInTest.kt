/*
 * Checks the login screen end to end against the server that ServerRule starts from its seed. One
 * test signs in through the full first-launch path. It checks the accounts on the home screen and
 * the authenticate request. The other test stays on the login form and works through each refusal
 * in turn. It covers blank fields, a wrong password, two account-state dialogs, and a server error
 * that the Retry button recovers from.
 */
package com.melnofen.transact.android.v2.signin

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.melnofen.transact.android.v2.ui.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule val srv = ServerRule()
    private val d = AppDriver()
    private fun str(id: Int) = d.app.getString(id)

    /** L6: username and password on the login screen open the accounts home with the user's accounts. */
    @Test
    fun loginOpensAccountsHome() {
        d.signIn(srv.baseUrl)
        assertTrue(d.texts().toString(), d.texts().containsAll(listOf("Campus Cash", "Dining Dollars", "Laundry")))
        // The request is matched as one exact string, method included, against the northfield-main
        // portal's authenticate path.
        assertTrue(srv.server.requests().contains("POST /portal/northfield-main/authenticateuser"))
    }

    /** L6 error paths: empty fields, wrong password, not registered, must change password, server error with retry. */
    @Test
    fun loginErrorPaths() {
        d.openLogin(srv.baseUrl)
        d.submitLogin("", "")
        d.until("field errors") { d.findText(str(R.string.username_required)) != null && d.findText(str(R.string.password_required)) != null }
        d.submitLogin("jdoe", " ")
        // A password of a single space still counts as missing, while the now-filled username must
        // lose its error.
        d.until("password error") { d.findText(str(R.string.password_required)) != null && d.findText(str(R.string.username_required)) == null }
        // Both validation rounds stay on the device: no request to authenticateuser may have gone
        // out yet.
        assertTrue(srv.server.requests().none { it.endsWith("authenticateuser") })

        d.submitLogin("jdoe", "Wrong123!")
        d.until("invalid credentials") { d.findText(str(R.string.credentials_incorrect)) != null }

        // These seed users are expected to get a dialog instead of a field error; tapping OK
        // leaves the login form ready for the next attempt.
        d.submitLogin("newstudent", "Welcome1!")
        d.until("not registered dialog") { d.dialogTexts().contains(str(R.string.user_not_registered_title)) }
        d.tap(str(R.string.ok))
        d.submitLogin("resetuser", "Temp1234!")
        d.until("must change password dialog") { d.dialogTexts().contains(str(R.string.must_change_password_title)) }
        d.tap(str(R.string.ok))

        // Only the next matching POST fails with 500, so the retry tapped below goes through and
        // signs jdoe in.
        srv.server.failNext("POST", ".*/authenticateuser", 500)
        d.submitLogin("jdoe", "Passw0rd!")
        d.until("server error dialog") { d.dialogTexts().contains(str(R.string.retry)) }
        d.tap(str(R.string.retry))
        // follow() starts the activities the app asked for, so the accounts home becomes current
        // before its text is searched.
        d.until("accounts home after retry") { d.follow(); d.findText("Campus Cash") != null }
        assertTrue(d.current !is LoginActivity)
    }
}
