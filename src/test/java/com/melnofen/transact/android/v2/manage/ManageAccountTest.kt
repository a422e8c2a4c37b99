/*
 * Tests the manage account screen against the ServerRule's server, driving the app through
 * AppDriver. Every test first calls openManageAccount, which signs in from the launcher and waits
 * for ManageAccountFragment; backToManageAccount returns there from the screens it opens. Errors
 * are read from fields through errorOf and successes from on-screen texts. The server's request
 * log is used to count calls, and that count tells local checks apart from server ones. The card
 * helpers turn the card list into a map from card number to switch state and wait for each switch
 * tap to reach the server.
 */
package com.melnofen.transact.android.v2.manage

import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.webkit.WebView
import android.widget.ListView
import android.widget.Switch
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.signin.signIn
import com.melnofen.transact.android.v2.signin.submitLogin
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.melnofen.transact.android.v2.ui.activity.LoginActivity
import com.melnofen.transact.android.v2.ui.activity.SignedInActivity
import com.melnofen.transact.android.v2.ui.fragment.CardManagementFragment
import com.melnofen.transact.android.v2.ui.fragment.LicensesFragment
import com.melnofen.transact.android.v2.ui.fragment.ManageAccountFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** S7: the manage account screen and the screens it opens, signed in from the launcher. */
@RunWith(RobolectricTestRunner::class)
class ManageAccountTest {
    /**
     * Supplies the test server, its base URL and the request log used for the counts below.
     */
    @get:Rule val srv = ServerRule()
    private val d = AppDriver()

    /**
     * Resolves strings through the app's resources, so assertions compare with the text that is
     * actually shown.
     */
    private fun str(id: Int) = d.app.getString(id)

    /**
     * The defaults are the credentials the tests sign in with; changePasswordThenSignInWithIt
     * relies on Passw0rd! being the current password.
     */
    private fun openManageAccount(user: String = "jdoe", password: String = "Passw0rd!") {
        d.signIn(srv.baseUrl, user, password)
        d.click(R.id.action_settings)
        // Waiting for the fragment, not just the activity, makes sure the settings rows can be
        // clicked.
        d.waitFor("manage account") { d.fragments().any { it is ManageAccountFragment } }
    }

    private fun backToManageAccount() {
        d.current.onBackPressed()
        // Without this wait, the next click could land before the back press has brought
        // ManageAccountFragment back.
        d.waitFor("manage account") { d.fragments().any { it is ManageAccountFragment } }
    }

    /** The job: a new password is taken, and after signing out it is the one that signs in. */
    @Test
    fun changePasswordThenSignInWithIt() {
        openManageAccount()
        d.click(R.id.settings_change_password)
        d.type(R.id.changePasswordOld, "Passw0rd!")
        d.type(R.id.changePasswordNew, "Spring2025!")
        d.type(R.id.changePasswordConfirm, "Spring2025!")
        d.click(R.id.changePasswordButton)
        // The toast text among the shown texts is what signals that the change succeeded.
        d.waitFor("the change") { d.texts().contains(str(R.string.change_password_success_toast)) }
        assertTrue(d.fragments().any { it is ManageAccountFragment })

        d.click(R.id.settings_logout)
        d.click(R.id.dialog_confirm, dialogRoot())
        // The username field must exist, not just the activity, before submitLogin can type into
        // it.
        d.waitFor("the login screen") { d.follow() is LoginActivity && d.current.findViewById<View>(R.id.loginUsername) != null }
        d.submitLogin("jdoe", "Spring2025!")
        // Reaching the accounts home with Campus Cash shown proves the new password is the one
        // that signs in.
        d.waitFor("the accounts home") { d.follow() is SignedInActivity && d.texts().contains("Campus Cash") }
    }

    /** Change password: missing input, new passwords differ, wrong current, already used, too short. */
    @Test
    fun changePasswordErrors() {
        openManageAccount()
        d.click(R.id.settings_change_password)
        // An empty submit sets the missing error on all three fields at once; they are checked
        // without waiting, so the check is synchronous.
        d.click(R.id.changePasswordButton)
        for (field in listOf(R.id.changePasswordOld, R.id.changePasswordNew, R.id.changePasswordConfirm)) {
            assertEquals(str(R.string.credentials_missing_error), d.errorOf(field))
        }

        // Replaces all three fields each time, then waits, because some of these errors only come
        // back from the server.
        fun submit(current: String, new: String, confirm: String, field: Int, error: Int) {
            d.type(R.id.changePasswordOld, current)
            d.type(R.id.changePasswordNew, new)
            d.type(R.id.changePasswordConfirm, confirm)
            d.click(R.id.changePasswordButton)
            d.waitFor("error ${str(error)}") { d.errorOf(field) == str(error) }
        }
        submit("Passw0rd!", "Spring2025!", "Spring2026!", R.id.changePasswordConfirm, R.string.password_mismatch_error)
        submit("Passw0rd", "Spring2025!", "Spring2025!", R.id.changePasswordOld, R.string.password_credentials_incorrect)
        submit("Passw0rd!", "Winter2024!", "Winter2024!", R.id.changePasswordConfirm, R.string.new_password_used)
        submit("Passw0rd!", "Sp1!", "Sp1!", R.id.changePasswordConfirm, R.string.new_password_too_short)
        // Of the four submits, only the mismatch is caught in the app: 4 − 1 = 3 password
        // requests. The empty submit above also sends none.
        assertEquals(3, srv.server.requests().count { it.endsWith("/credentials/password") }) // the mismatch stays local
    }

    /** Change PIN: wrong length, mismatch, wrong current PIN, then a change the server keeps. */
    @Test
    fun changePin() {
        openManageAccount()
        // Does not wait; each caller either asserts at once, for local checks, or waits for the
        // server's answer.
        fun submit(current: String, new: String, confirm: String) {
            d.type(R.id.changePinOld, current)
            d.type(R.id.changePinNew, new)
            d.type(R.id.changePinConfirm, confirm)
            d.click(R.id.changePinSubmit)
        }
        d.click(R.id.settings_change_pin)
        // A three-digit PIN fails the length rule right away, so no wait is needed.
        submit("1234", "567", "567")
        assertEquals(str(R.string.pin_invalid_length), d.errorOf(R.id.changePinConfirm))
        submit("1234", "5678", "5687")
        assertEquals(str(R.string.pin_mismatch_error), d.errorOf(R.id.changePinConfirm))
        submit("4321", "5678", "5678")
        // Only the server can tell that 4321 is wrong, so this check waits.
        d.waitFor("wrong current PIN") { d.errorOf(R.id.changePinOld) == str(R.string.pin_invalid) }
        submit("1234", "5678", "5678")
        d.waitFor("the change") { d.texts().contains(str(R.string.change_pin_success_toast)) }

        d.click(R.id.settings_change_pin)
        submit("1234", "2468", "2468")
        // Reopening the screen and getting 1234 refused shows that the server kept 5678.
        d.waitFor("the old PIN refused") { d.errorOf(R.id.changePinOld) == str(R.string.pin_invalid) }
    }

    private fun cardSwitches(): Map<String, Boolean> {
        // Waits for the fragment and at least one row, because the list fills in after the screen
        // opens.
        d.waitFor("the cards") { d.fragments().any { it is CardManagementFragment } && d.view(R.id.recycler).let { (it as RecyclerView).childCount > 0 } }
        val list = d.view(R.id.recycler) as RecyclerView
        // Keyed by each row's first text, the card number; two rows with the same number would
        // merge into one entry.
        return (0 until list.childCount).map { list.getChildAt(it) }.associate {
            d.texts(it).first() to it.findViewById<Switch>(R.id.cardEnabledSwitch).isChecked
        }
    }

    private fun tapCardSwitch(number: String) {
        val list = d.view(R.id.recycler) as RecyclerView
        fun switches() = (0 until list.childCount).map { list.getChildAt(it).findViewById<Switch>(R.id.cardEnabledSwitch) }
        // The POST count before the tap; a larger count later shows that this tap's update was
        // sent.
        val updates = srv.server.requests().count { it == "POST /portal/northfield-main/card" }
        (0 until list.childCount).map { list.getChildAt(it) }.first { d.texts(it).first() == number }
            .findViewById<Switch>(R.id.cardEnabledSwitch).performClick()
        d.waitFor("the card update") {
            // Also waits until every row's switch is VISIBLE again, not only until the request has
            // been sent.
            srv.server.requests().count { it == "POST /portal/northfield-main/card" } > updates && switches().all { it.visibility == View.VISIBLE }
        }
    }

    /** Cards: a found card is marked lost and a lost one found; reopening the screen reads the server's state. */
    @Test
    fun cardsLostAndFound() {
        openManageAccount()
        d.click(R.id.settings_card_manager)
        // Both cards start enabled; this test toggles the second one off and back on.
        assertEquals(mapOf("6009201001001001" to true, "6009201001001019" to true), cardSwitches())
        tapCardSwitch("6009201001001019")
        // Reopening the card screen from manage account makes it read the state again rather than
        // reuse what it showed before.
        backToManageAccount()
        d.click(R.id.settings_card_manager)
        assertEquals(mapOf("6009201001001001" to true, "6009201001001019" to false), cardSwitches())
        tapCardSwitch("6009201001001019")
        backToManageAccount()
        d.click(R.id.settings_card_manager)
        assertEquals(mapOf("6009201001001001" to true, "6009201001001019" to true), cardSwitches())
    }

    /** App theme (night mode applied), the licences page from the app's assets, FAQ and privacy links. */
    @Test
    fun themeLicencesAndLinks() {
        openManageAccount()
        d.click(R.id.settings_app_theme)
        val themes = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Finds the dark theme's position by its adapter text, so the test does not depend on the
        // order of the options.
        val dark = (0 until themes.adapter.count).first { themes.adapter.getItem(it) == str(R.string.theme_dark) }
        themes.performItemClick(themes.getChildAt(dark), dark, dark.toLong())
        // Lets the night-mode change take effect before both the global mode and the resources'
        // uiMode are checked.
        d.settle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(Configuration.UI_MODE_NIGHT_YES, d.current.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)

        d.click(R.id.action_open_source)
        d.waitFor("the licences") { d.fragments().any { it is LicensesFragment } }
        assertEquals("file:///android_asset/licenses.html", shadowOf(d.view(R.id.licenses_webview) as WebView).lastLoadedUrl)
        assertTrue(d.app.assets.open("licenses.html").use { it.readBytes().isNotEmpty() })
        backToManageAccount()

        d.click(R.id.settingsFaq)
        // peek leaves the intent in the queue, so the next line reads the same FAQ intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(d.app).peekNextStartedActivity().action)
        assertEquals(str(R.string.support_faqs_url), shadowOf(d.app).nextStartedActivity.dataString)
        d.click(R.id.settingsPrivacyPolicy)
        assertEquals(str(R.string.privacy_url), shadowOf(d.app).nextStartedActivity.dataString)
    }

    /** Switch account leaves for the login screen (sign out is in the job test). */
    @Test
    fun switchAccount() {
        openManageAccount()
        d.click(R.id.settings_switch_accounts)
        d.click(R.id.dialog_confirm, dialogRoot())
        // Checked right after the confirm, with no wait: the login activity must already be the
        // one followed.
        assertTrue(d.follow() is LoginActivity)
    }
}
