/*
 * Robolectric tests that sign in against the stub server, open the Gold board plan from the
 * accounts home and check its detail screen. Both tests start from signedInHome, then call
 * openGoldPlan. choosePeriod changes the spinner, and the wait on the shown meal count confirms
 * the new period has loaded. Lists are read by position in lists(): the first holds the
 * transactions, and later ones hold the tabs' pages.
 */
package com.melnofen.transact.android.v2.home

import android.widget.Spinner
import android.widget.TextView
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.signin.dialogTexts
import com.melnofen.transact.android.v2.signin.tap
import com.melnofen.transact.android.v2.signin.until
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.melnofen.transact.android.v2.ui.fragment.AccountsFragment
import com.melnofen.transact.android.v2.ui.fragment.BoardPlanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** S3: a board plan's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_PHONE)
class BoardPlanTest {
    /**
     * Each test gets its own server from this rule, and signedInHome signs in against it.
     */
    @get:Rule val srv = ServerRule()

    private fun openGoldPlan(d: AppDriver) {
        d.tap("Gold 14 Meals/Week")
        d.until("the board plan") { d.fragments().last() is BoardPlanFragment }
    }

    /** Picks the period shown as [text] in the period spinner. */
    private fun AppDriver.choosePeriod(text: String) {
        val spinner = current.findViewById<Spinner>(R.id.board_plan_selection_spinner)
        // Matches on the text of each drop-down row rather than on the adapter item, so the label
        // as shown is what counts; first throws if no row shows text.
        val position = (0 until spinner.adapter.count)
            .first { (spinner.adapter.getDropDownView(it, null, spinner) as TextView).text == text }
        spinner.setSelection(position)
        // Lets the selection's listener run before the caller starts waiting for the new totals.
        settle()
    }

    /** Header, period choice, and the activity, remaining and guest tabs from the seed's plan. */
    @Test
    fun boardPlanPeriodsAndTabs() {
        val d = signedInHome(srv)
        openGoldPlan(d)
        // Waits for both the count and exactly three rows, since the transactions can arrive after
        // the header.
        d.until("the plan's meals and transactions") { "9 meals" in d.texts() && d.lists()[0].childCount == 3 }
        assertTrue(d.texts().any { it.startsWith("Expires on ") })
        assertEquals(listOf("Regular", "Guest", "Regular"), d.lists()[0].column(R.id.transaction_title))
        assertEquals(listOf("Main Dining Hall", "Main Dining Hall", "North Cafe"), d.lists()[0].column(R.id.transaction_detail))
        assertEquals(List(3) { "1 meal used" }, d.lists()[0].column(R.id.transaction_balance))
        // Times read on a 12-hour clock with AM/PM (the seed has afternoon and evening meals).
        val twelveHour = Regex("\\d\\d/\\d\\d/\\d{4} (0[1-9]|1[0-2]):\\d\\d [AP]M")
        val times = d.lists()[0].column(R.id.transaction_date)
        assertTrue(times.toString(), times.size == 3 && times.all { twelveHour.matches(it) })

        d.choosePeriod("This month")
        d.until("the month's meals") { "38 meals" in d.texts() }
        d.choosePeriod("This year")
        d.until("the year's meals") { "410 meals" in d.texts() }

        d.tap("Remaining")
        // take keeps the check to the leading rows, whatever follows them.
        assertEquals(listOf("1", "1"), d.lists()[1].column(R.id.board_plan_balance).take(2))
        assertEquals(listOf("Period 1", "Period 2", "Remaining today"), d.lists()[1].column(R.id.board_plan_period).take(3))
        d.tap("Guest")
        assertEquals(listOf("0", "1", "1", "1", "0"), d.lists().last().column(R.id.board_plan_balance))
    }

    /** A failed transactions load offers Retry, which loads them; the chosen period is kept for the next visit. */
    @Test
    fun transactionsErrorAndRememberedPeriod() {
        val d = signedInHome(srv)
        // The first transactions request fails with 500, which brings up the error dialog; Retry
        // then asks again.
        srv.server.failNext("GET", ".*/boardplan/bp-gold/transaction", 500)
        openGoldPlan(d)
        d.until("the error dialog") { "Retry" in d.dialogTexts() }
        d.tap("Retry")
        d.until("the transactions") { d.lists()[0].childCount == 3 }

        d.choosePeriod("This month")
        d.back()
        d.until("the home") { d.fragments().last() is AccountsFragment }
        openGoldPlan(d)
        // No period is chosen after reopening, so "This month" and its 38 meals show that the
        // choice outlived the closed fragment.
        d.until("the remembered period") { "38 meals" in d.texts() && "This month" in d.texts() }
    }
}
