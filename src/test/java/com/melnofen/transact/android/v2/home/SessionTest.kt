package com.melnofen.transact.android.v2.home

import android.view.View
import android.view.ViewGroup
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.processor.SignedInActivityAction
import com.melnofen.transact.android.v2.signin.dialogTexts
import com.melnofen.transact.android.v2.signin.tap
import com.melnofen.transact.android.v2.signin.until
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.melnofen.transact.android.v2.ui.activity.LoginActivity
import com.melnofen.transact.android.v2.ui.activity.SignedInActivity
import com.melnofen.transact.android.v2.ui.view.FullScreenModalView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * S11: the signed-in session. The session clock (`util.TimeProvider`) is instrumented so that it reads
 * Robolectric's clock; the per-second countdown (`util.SessionHelper`) is a java.util.Timer on real
 * time, so the expiry dialog is reached by starting a shorter session on the activity's own action
 * stream, as its `startSession` does with fifteen minutes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_PHONE, instrumentedPackages = ["com.melnofen.transact.android.v2.util.TimeProvider"])
class SessionTest {
    @get:Rule val srv = ServerRule()

    private val refreshCalls get() = srv.server.requests().count { it.endsWith("/refreshuser") }

    /** Sends the app to the background for [away] and brings it back. */
    private fun AppDriver.awayFor(away: Duration) {
        controller.pause().stop()
        ShadowSystemClock.advanceBy(away)
        controller.restart().start().resume()
        settle()
    }

    private fun AppDriver.splashShown(): Boolean {
        fun find(v: View): FullScreenModalView? =
            v as? FullScreenModalView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(current.window.decorView)?.isShown == true
    }

    private fun AppDriver.atLogin(): Boolean =
        current.isFinishing && shadowOf(app).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name

    private fun AppDriver.startSession(millis: Long) =
        (current as SignedInActivity).actionStream.accept(SignedInActivityAction.StartSession(millis) {})

    private fun AppDriver.expiryDialogShown() = app.getString(R.string.expiring_session_dialog_title) in dialogTexts()

    /** Back after more than fifteen minutes away, the session is over: the login screen opens. */
    @Test
    fun sessionEndsAfterFifteenMinutesAway() {
        val d = signedInHome(srv)
        d.awayFor(Duration.ofMinutes(16))
        d.until("the login screen") { d.atLogin() }
        assertEquals(0, refreshCalls)
    }

    /**
     * Back within 14:30 the splash covers the screen while the refresh token extends the session, which
     * restarts the fifteen minutes; back between 14:30 and 15:00 only the splash shows.
     */
    @Test
    fun returnFromBackgroundRules() {
        val d = signedInHome(srv)
        d.awayFor(Duration.ofMinutes(5))
        d.until("the session extended") { refreshCalls == 1 && !d.splashShown() }
        assertFalse(d.current.isFinishing)

        d.awayFor(Duration.ofSeconds(14 * 60 + 45))
        d.settle(1000)
        assertTrue(d.splashShown())
        assertEquals(1, refreshCalls)
        assertFalse(d.current.isFinishing)
    }

    /** The dialog comes 30 s before the end; Extend renews the tokens and the session goes on; at 0 the user is signed out. */
    @Test
    fun expiryDialogExtendThenTimeout() {
        val d = signedInHome(srv)
        d.startSession(30_000)
        d.until("the expiry dialog") { d.expiryDialogShown() }
        d.tap(d.app.getString(R.string.expiring_session_dialog_extend))
        d.until("the session extended") { refreshCalls == 1 && !d.expiryDialogShown() }
        assertFalse(d.current.isFinishing)

        d.startSession(2_000)
        d.until("the login screen after the countdown") { d.atLogin() }
    }

    /** Log out in the dialog signs the user out. */
    @Test
    fun expiryDialogLogOut() {
        val d = signedInHome(srv)
        d.startSession(30_000)
        d.until("the expiry dialog") { d.expiryDialogShown() }
        d.tap(d.app.getString(R.string.expiring_session_dialog_logout))
        d.until("the login screen") { d.atLogin() }
        assertEquals(0, refreshCalls)
    }

    /** Extending needs a refresh token the server still accepts; without one the user is signed out. */
    @Test
    fun extendWithAnExpiredRefreshTokenSignsOut() {
        val d = signedInHome(srv)
        srv.server.expireRefreshTokens()
        d.startSession(30_000)
        d.until("the expiry dialog") { d.expiryDialogShown() }
        d.tap(d.app.getString(R.string.expiring_session_dialog_extend))
        d.until("the login screen") { d.atLogin() }
        assertEquals(1, refreshCalls)
    }
}
