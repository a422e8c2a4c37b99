/*
 * Checks saved logins shown as tabs on later launches: after one sign-in there is a single saved
 * login and no tab strip, each login added through Add becomes a tab that signs in to its own
 * portal, and at three tabs Add leaves the toolbar. tabs() reads the TabLayout labels and returns
 * an empty list while the strip is hidden.
 */
package com.melnofen.transact.android.v2.signin

import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.melnofen.transact.android.v2.ui.activity.LoginActivity
import com.melnofen.transact.android.v2.ui.activity.SignedInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SavedLoginsTest {
    @get:Rule val srv = ServerRule()
    private val d = AppDriver()

    private fun tabs(): List<String> {
        val strip = d.current.findViewById<TabLayout>(R.id.portal_tabs)
        // A hidden strip counts as no tabs, so a single saved login reads as emptyList().
        return if (!strip.isShown) emptyList() else (0 until strip.tabCount).map { strip.getTabAt(it)!!.text.toString() }
    }

    /** Adds a login for another portal from the Add menu of the saved logins, then one more. */
    private fun addLogin(institution: String, identityService: String) {
        d.tap(d.app.getString(R.string.add_site))
        d.tap(institution)
        d.tap(identityService)
        // Done once the new login is saved and a LoginActivity with the tab strip is current
        // again.
        d.until("the saved logins again") { d.follow(); d.current is LoginActivity && d.current.findViewById<TabLayout>(R.id.portal_tabs) != null }
    }

    /** L8: later launches show the saved logins as tabs; Add adds one (up to three) and each tab signs in to its portal. */
    @Test
    fun savedLoginsAsTabs() {
        d.signIn(srv.baseUrl)
        d.launch()
        d.until("the saved login") { d.follow(); d.current is LoginActivity && d.findText(d.app.getString(R.string.sign_in)) != null }
        assertEquals(emptyList<String>(), tabs())

        addLogin("Avalon Community College", "Avalon Login")
        // The newly added login's tab comes first, before Northfield.
        d.until("two tabs") { tabs() == listOf("Avalon Login", "Northfield Login") }
        // The form now belongs to the selected Avalon tab, so Avalon credentials reach Avalon's
        // accounts.
        d.submitLogin("asmith", "Passw0rd!avalon")
        d.until("Avalon's accounts") { d.follow(); d.current is SignedInActivity && d.findText("Flex Dollars") != null }

        d.launch()
        d.until("the saved logins") { d.follow(); d.current is LoginActivity && tabs().size == 2 }
        addLogin("Northfield University", "Northfield Single Sign-On")
        d.until("three tabs") { tabs().size == 3 }
        // With three saved logins the Add action is gone from the toolbar menu.
        assertNull(d.current.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_add))
    }
}
