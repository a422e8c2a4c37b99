/*
 * Robolectric tests of the home-screen widget, run against the ServerRule test server and driven
 * through AppDriver (d) and WidgetHost (host). Each test follows the same path: sign in, place a
 * widget to get its id, configure it by tapping a login row and then balance rows, save, and call
 * runPendingUpdate before reading the widget's texts. host.update() followed by runPendingUpdate()
 * re-renders an existing widget, for example after tokens expire or the widget is removed. The
 * app's UI is only ever reached through d.
 */
package com.melnofen.transact.android.v2.widget

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.manage.click
import com.melnofen.transact.android.v2.manage.dialogRoot
import com.melnofen.transact.android.v2.manage.view
import com.melnofen.transact.android.v2.signin.submitLogin
import com.melnofen.transact.android.v2.ui.activity.LoginActivity
import com.melnofen.transact.android.v2.ui.activity.WidgetConfigurationActivity
import com.melnofen.transact.android.v2.ui.fragment.ManageAccountFragment
import com.melnofen.transact.android.v2.signin.signIn
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.melnofen.transact.android.v2.ui.activity.LauncherActivity
import com.melnofen.transact.android.v2.ui.activity.SignedInActivity
import com.melnofen.transact.android.v2.ui.fragment.AccountDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    @get:Rule val srv = ServerRule()
    private val d = AppDriver()
    /**
     * The host shares the driver, so widget taps and the activities they start are seen through d.
     */
    private val host = WidgetHost(d)

    private fun signIn() {
        // Uses d.signIn's default user; singleBalanceSavedWithoutPicker passes its own credentials
        // instead.
        d.signIn(srv.baseUrl)
    }

    /** Taps the row of the configuration list that shows [text]. */
    private fun tapRow(text: String) {
        val list = d.current.findViewById<RecyclerView>(R.id.recycler)
        // Rows may not be bound yet when the screen first shows, so this waits; only attached
        // children are searched, so a row scrolled off-screen is never found.
        d.waitFor("row $text") { (0 until list.childCount).any { d.texts(list.getChildAt(it)).contains(text) } }
        (0 until list.childCount).map { list.getChildAt(it) }.first { d.texts(it).contains(text) }.performClick()
        // Lets the click's effects run before the next step reads the screen.
        d.settle()
    }

    /** A signed-in user places the widget, picks two balances, and taps one on the home screen to open it. */
    @Test
    fun placeConfigureAndOpenAnAccount() {
        signIn()
        val id = host.place()
        host.runPendingUpdate()
        // Before any configuration the placed widget shows only the get-started message.
        assertTrue(d.texts(host.view(id)).contains(d.app.getString(R.string.widget_get_started_message)))

        // The returned activity is kept so its finish and result code can be checked after Save.
        val config = host.configure(id)
        tapRow("Northfield eAccounts")
        d.waitFor("the balances") { d.texts().contains(d.app.getString(R.string.title_choose_two_balances)) }
        tapRow("Campus Cash")
        tapRow("Laundry")
        // The assertFalse on Dining Dollars below confirms this third pick left no trace.
        tapRow("Dining Dollars") // a third pick is refused
        d.click(R.id.save)
        assertTrue(config.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(config).resultCode)

        host.runPendingUpdate()
        val shown = d.texts(host.view(id))
        // Passing shown.toString() as the message prints every collected text when the check
        // fails.
        assertTrue(shown.toString(), shown.containsAll(listOf("Campus Cash", "USD $ 42.00", "Laundry", "USD $ 8.25")))
        assertFalse(shown.contains("Dining Dollars"))
        assertEquals("only the day mode's twin shows", 1, shown.count { it == "Campus Cash" })

        // Container 1 holds the first pick, Campus Cash, which the check at the end expects on the
        // opened account.
        host.view(id).findViewById<View>(R.id.widgetAccount1Container).performClick()
        // follow() returns the activity the tap started.
        val opened = d.follow()
        d.waitFor("the account") { d.fragments().any { it is AccountDetailFragment } }
        assertTrue(opened is SignedInActivity)
        assertTrue(d.texts().contains("Campus Cash"))
    }

    /** A login with a single balance is saved without the balance picker. */
    @Test
    fun singleBalanceSavedWithoutPicker() {
        // This user's login has one balance, so no balance list is expected after the login row.
        d.signIn(srv.baseUrl, "kmiller", "Password1!")
        val id = host.place()
        val config = host.configure(id)
        tapRow("Northfield eAccounts")
        // No Save is tapped; the configuration is expected to finish by itself.
        d.waitFor("the configuration to end") { config.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(config).resultCode)
        host.runPendingUpdate()
        assertTrue(d.texts(host.view(id)).containsAll(listOf("Dining Dollars", "USD $ 18.00")))
    }

    /** A refused access token is renewed with the stored refresh token; a refused refresh token asks to log in. */
    @Test
    fun tokenRefreshAndLogInView() {
        signIn()
        val id = host.place()
        host.configure(id)
        tapRow("Northfield eAccounts")
        tapRow("Campus Cash")
        d.click(R.id.save)
        host.runPendingUpdate()

        // From here the server refuses the stored access token, so the balance at 106 can only
        // come after a refresh.
        srv.server.expireAccessTokens()
        host.update()
        host.runPendingUpdate()
        assertTrue(d.texts(host.view(id)).contains("USD $ 42.00"))
        assertTrue(srv.server.requests().any { it.endsWith("/refreshuser") })
        // The count is taken now so the next update can be compared with it: an unchanged count
        // shows the renewed token was reused.
        val refreshes = srv.server.requests().count { it.endsWith("/refreshuser") }
        host.update()
        host.runPendingUpdate()
        assertEquals("the renewed token was stored", refreshes, srv.server.requests().count { it.endsWith("/refreshuser") })

        srv.server.expireAccessTokens()
        // With the refresh token refused as well, the widget has no way to renew and must ask for
        // a login.
        srv.server.expireRefreshTokens()
        host.update()
        host.runPendingUpdate()
        assertTrue(d.texts(host.view(id)).contains(d.app.getString(R.string.widget_login_message)))
        host.view(id).findViewById<View>(R.id.widgetLoginRoot).performClick()
        // nextStartedActivity takes the next intent Robolectric recorded as started.
        assertEquals(LauncherActivity::class.java.name, shadowOf(d.app).nextStartedActivity.component!!.className)
    }

    /** A signed-out login needs a sign-in, made from the configuration screen; removing the widget forgets its set-up. */
    @Test
    fun signInFromTheWidgetThenRemove() {
        signIn()
        d.click(R.id.action_settings)
        d.waitFor("manage account") { d.fragments().any { it is ManageAccountFragment } }
        d.click(R.id.settings_logout)
        d.click(R.id.dialog_confirm, dialogRoot())
        // Returns to whatever screen the logout opens, leaving the login signed out.
        d.follow()

        val id = host.place()
        host.configure(id)
        tapRow("Northfield eAccounts")
        d.waitFor("sign-in required") { d.view(R.id.signInButton).visibility == View.VISIBLE }
        d.click(R.id.signInButton)
        // follow() is called inside the wait so it is retried until the login screen and its
        // username field are in place.
        d.waitFor("the login screen") { d.follow() is LoginActivity && d.current.findViewById<View>(R.id.loginUsername) != null }
        d.submitLogin("jdoe", "Passw0rd!")
        d.waitFor("the login to end") { d.current.isFinishing }
        assertTrue(d.back() is WidgetConfigurationActivity)
        // The login row is tapped again after signing in, this time to reach the balance list.
        tapRow("Northfield eAccounts")
        tapRow("Campus Cash")
        d.click(R.id.save)
        host.runPendingUpdate()
        assertTrue(d.texts(host.view(id)).contains("USD $ 42.00"))

        host.remove(id)
        host.update()
        host.runPendingUpdate()
        // After removal the same id is back to the get-started message, so its saved picks are
        // gone.
        assertTrue(d.texts(host.view(id)).contains(d.app.getString(R.string.widget_get_started_message)))
    }
}
