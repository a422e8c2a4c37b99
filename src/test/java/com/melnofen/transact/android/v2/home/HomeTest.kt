package com.melnofen.transact.android.v2.home

import android.view.View
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.signin.tap
import com.melnofen.transact.android.v2.signin.until
import com.melnofen.transact.android.v2.testing.ServerRule
import com.melnofen.transact.android.v2.ui.fragment.ManageAccountFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** S1: the signed-in accounts home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_PHONE)
class HomeTest {
    @get:Rule val srv = ServerRule()

    /** The home shows jdoe's balances, board plan and campus ID; the settings menu opens Manage account. */
    @Test
    fun homeShowsAccountsBoardPlansCampusIdAndSettingsMenu() {
        val d = signedInHome(srv, campusId = true)
        assertTrue(d.texts().containsAll(listOf("Campus Cash", "USD $ 42.00", "Dining Dollars", "USD $ 125.50", "Laundry", "USD $ 8.25")))
        d.until("the board plans card") { d.texts().containsAll(listOf("Gold 14 Meals/Week", "This week", "9 meals")) }
        d.until("the campus ID card") { d.texts().containsAll(listOf("Jane Doe", "Undergraduate student")) }

        d.menu(R.id.action_settings)
        d.until("Manage account") { d.fragments().last() is ManageAccountFragment }
    }

    /**
     * The version check runs each time the home is shown: below the recommended version a closable
     * "update available" modal, below the minimum an "update required" modal with no close, whose
     * button opens the store.
     */
    @Test
    fun killSwitchModalsFromTheVersionStatus() {
        srv.server.setVersionPolicy("2020.1.0", "2099.1.0")
        val d = signedInHome(srv)
        d.until("the retire-pending modal") { "Update available" in d.texts() }
        val close = d.current.findViewById<View>(R.id.modalClose)
        assertTrue(close.isShown)
        close.performClick()
        d.until("the modal closed") { "Update available" !in d.texts() }

        srv.server.setVersionPolicy("2099.1.0", "2099.1.0")
        d.menu(R.id.action_settings)
        d.until("Manage account") { d.fragments().last() is ManageAccountFragment }
        d.back()
        d.until("the retire modal") { "Update required" in d.texts() }
        assertFalse(close.isShown)
        d.tap("Update")
        assertEquals("market://details?id=com.melnofen.transact.android.v2", shadowOf(d.app).nextStartedActivity.dataString)
    }
}
