/*
 * Walks from the institution list into one institution's portals and on to a portal's login
 * screen, failing each server load once to check the Retry dialog in between. failNext takes a
 * method and a path pattern, so each failure is queued just before the tap whose request it should
 * hit.
 */
package com.melnofen.transact.android.v2.signin

import android.view.View
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.melnofen.transact.android.v2.ui.activity.LauncherActivity
import com.melnofen.transact.android.v2.ui.activity.LoginActivity
import com.melnofen.transact.android.v2.ui.fragment.LoginFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PortalListTest {
    @get:Rule val srv = ServerRule()
    private val d = AppDriver()

    /** L5: the institution's portal list (failed load: Retry), then its resources (failed: Retry), then that portal's login screen. */
    @Test
    fun portalListThenResourcesOpenLogin() {
        d.launch { putExtra(LauncherActivity.IDX_BASE, srv.baseUrl) }
        d.follow()
        d.tap("Get started")
        // Queued after Get started so the institutions load is untouched; the pattern matches any
        // institution's serviceportals path.
        srv.server.failNext("GET", ".*/serviceportals", 503)
        d.tap("Northfield University")
        d.until("portals error") { d.dialogTexts().contains(d.app.getString(R.string.retry)) }
        d.tap(d.app.getString(R.string.retry))
        d.until("portal list") { d.findText("Northfield Single Sign-On") != null }

        srv.server.failNext("GET", ".*/mobile/android/resources", 503)
        // Tapping a portal loads its Android resources before the login screen opens, which is why
        // that load can show Retry here.
        d.tap("Northfield Login")
        d.until("resources error") { d.dialogTexts().contains(d.app.getString(R.string.retry)) }
        d.tap(d.app.getString(R.string.retry))
        // The login screen is a new LoginActivity, so follow() must run on each pass before the
        // fragment check.
        d.until("login screen") { d.follow(); d.current is LoginActivity && d.fragments().any { it is LoginFragment } }
        d.until("login form") { d.findText(d.app.getString(R.string.sign_in)) != null }
        assertTrue(d.current.findViewById<View>(R.id.loginUsername).isShown)
        // The resources path names northfield-main, tying the login screen to the portal that was
        // tapped.
        assertTrue(srv.server.requests().contains("GET /portal/northfield-main/mobile/android/resources"))
    }
}
