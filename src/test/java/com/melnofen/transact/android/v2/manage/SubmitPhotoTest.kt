/*
 * Drives the saved-payment-methods screens under Robolectric against a test server: a helper signs
 * in, opens Manage account and starts photo submission, and each test then checks the browser tab
 * the app starts. A user without an e-mail first meets an add-e-mail sheet, where an invalid
 * address is refused before any server call. A user with an e-mail goes straight to the tab.
 */
package com.melnofen.transact.android.v2.manage

import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.DialogFragment
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.signin.signIn
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.melnofen.transact.android.v2.ui.fragment.AddEmailFragment
import com.melnofen.transact.android.v2.ui.fragment.ManageAccountFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** S8: submit an ID photo through the institution's upload page, opened in a browser tab. */
@RunWith(RobolectricTestRunner::class)
class SubmitPhotoTest {
    @get:Rule val srv = ServerRule()
    private val d = AppDriver()

    private fun openSubmitPhoto(user: String, password: String) {
        d.signIn(srv.baseUrl, user, password)
        d.click(R.id.action_settings)
        // The submit-photo row is on Manage account, so the next click waits for that fragment to
        // appear.
        d.waitFor("manage account") { d.fragments().any { it is ManageAccountFragment } }
        d.click(R.id.settings_submit_photo)
        d.click(R.id.getStarted)
    }

    /** The browser tab the app asked for, waiting for it. */
    private fun openedTab(): Intent {
        // Peeking leaves the intent queued; the next line takes it off the queue.
        d.waitFor("a browser tab") { shadowOf(d.app).peekNextStartedActivity() != null }
        return shadowOf(d.app).nextStartedActivity
    }

    /** The job: a user without an e-mail adds one (an invalid one is refused) and gets the upload page. */
    @Test
    fun withoutEmailAddEmailThenUpload() {
        openSubmitPhoto("kmiller", "Password1!")
        d.waitFor("the add e-mail sheet") { d.fragments().any { it is AddEmailFragment } }
        // The sheet is a dialog with its own window, and the screen helpers search the activity's
        // window unless given another root, so its decor view is passed to each call.
        val sheet = (d.fragments().first { it is AddEmailFragment } as DialogFragment).dialog!!.window!!.decorView
        d.type(R.id.addEmailInput, "kmiller@northfield", sheet)
        d.click(R.id.addEmailContinue, sheet)
        assertEquals(d.app.getString(R.string.error_invalid_email), d.errorOf(R.id.addEmailInput, sheet))
        // No profile POST was sent: the address without a dotted domain is refused on the device.
        assertTrue(srv.server.requests().none { it.startsWith("POST") && it.endsWith("/json/profileinformation") })

        d.type(R.id.addEmailInput, "kmiller@northfield.edu", sheet)
        d.click(R.id.addEmailContinue, sheet)
        val tab = openedTab()
        assertEquals(Intent.ACTION_VIEW, tab.action)
        // CustomTabsIntent adds the session extra, so this tells a Custom Tab apart from a plain
        // view intent.
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        assertEquals(srv.baseUrl + "photo/NU-100200", tab.dataString)
    }

    /** A user with an e-mail goes straight to the upload page. */
    @Test
    fun withEmailStraightToUpload() {
        openSubmitPhoto("jdoe", "Passw0rd!")
        val tab = openedTab()
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        assertTrue(tab.dataString!!.startsWith(srv.baseUrl + "photo/"))
        // Having an e-mail skips the sheet entirely.
        assertNull(d.fragments().firstOrNull { it is AddEmailFragment })
    }
}
