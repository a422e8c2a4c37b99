/*
 * Signs in on a tall-phone configuration and opens the Dining Dollars account. From there it
 * drives the transactions and scheduled-deposits tabs through AppDriver against ServerRule's fake
 * server. Each test starts from signedInHome and waits with until before reading the screen,
 * because loads finish later. The two list helpers read the title column of the first and second
 * list on screen, which the tests treat as the transactions tab and the deposits tab.
 */
package com.melnofen.transact.android.v2.home

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.signin.tap
import com.melnofen.transact.android.v2.signin.until
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.melnofen.transact.android.v2.ui.fragment.AccountDetailFragment
import com.melnofen.transact.android.v2.ui.fragment.AccountsFragment
import com.melnofen.transact.android.v2.ui.fragment.DepositDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** S2: an account's detail, its transactions and scheduled deposits. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = TALL_PHONE)
class AccountDetailTest {
    @get:Rule val srv = ServerRule()

    private fun AppDriver.transactions() = lists()[0].column(R.id.transaction_title)
    private fun AppDriver.deposits() = lists()[1].column(R.id.transaction_title)
    /** Taps sort [id] in the sort bar above page [page]'s list. */
    private fun AppDriver.sort(page: Int, id: Int) {
        (lists()[page].parent as android.view.View).findViewById<android.view.View>(id).performClick()
        settle()
    }

    private fun openDiningDollars(d: AppDriver) {
        d.tap("Dining Dollars")
        // Waiting for four transactions, not only for the fragment, makes sure the list has loaded
        // before callers read it.
        d.until("the Dining Dollars detail") { d.fragments().last() is AccountDetailFragment && d.transactions().size == 4 }
    }

    /** Header and both tabs; a deposit's detail; cancelling it removes it on the server, so it is gone when the account is opened again. */
    @Test
    fun accountDetailAndCancellingAScheduledDeposit() {
        val d = signedInHome(srv)
        openDiningDollars(d)
        assertTrue(d.texts().containsAll(listOf("125.50", "USD", "Minimum deposit: 5.00 USD", "Maximum deposit: 500.00 USD")))
        // This is the default order, newest first, which the sort test also starts from.
        assertEquals(listOf("Main Dining Hall", "North Cafe", "Mobile deposit (Visa 1111)", "Market on the Green"), d.transactions())
        assertTrue(d.texts().containsAll(listOf("- $8.75 USD", "+ $50.00 USD")))

        d.tap("Scheduled deposits")
        d.until("the scheduled deposits") { d.deposits() == listOf("My Visa", "Travel card") }
        d.tap("Travel card")
        // Travel card is the $40.00 deposit. The wait also requires that amount so the detail has
        // loaded before its texts are checked.
        d.until("the deposit detail") { d.fragments().last() is DepositDetailFragment && "$40.00 USD" in d.texts() }
        assertTrue(d.texts().containsAll(listOf("Active", "05/01/2026", "4444")))

        d.menu(R.id.action_cancel_deposit)
        d.until("back on the account") { d.fragments().last() is AccountDetailFragment }
        // The recorded request shows the cancel reached the server. job-2002 is the id of the
        // Travel card deposit that was just cancelled.
        assertTrue("DELETE /portal/northfield-main/scheduleddeposit/job-2002" in srv.server.requests())
        d.back()
        d.until("the home") { d.fragments().last() is AccountsFragment }
        // Reopening the account loads the deposits again, so only My Visa remains.
        openDiningDollars(d)
        d.until("the deposits reloaded") { d.deposits() == listOf("My Visa") }
    }

    /** Transactions open newest first; amount sorts largest first then smallest first, date oldest first then newest first; deposits sort by amount too. */
    @Test
    fun sortByDateAndAmount() {
        val d = signedInHome(srv)
        openDiningDollars(d)
        // Each tap on the same control flips its direction. The first amount tap puts the mobile
        // deposit on top, and the second tap puts it last.
        d.sort(0, R.id.sort_view_amount_layout)
        assertEquals(listOf("Mobile deposit (Visa 1111)", "North Cafe", "Main Dining Hall", "Market on the Green"), d.transactions())
        d.sort(0, R.id.sort_view_amount_layout)
        assertEquals(listOf("Market on the Green", "Main Dining Hall", "North Cafe", "Mobile deposit (Visa 1111)"), d.transactions())
        // Oldest first is the exact reverse of the default order, and the second date tap restores
        // newest first.
        d.sort(0, R.id.sort_view_date_layout)
        assertEquals(listOf("Market on the Green", "Mobile deposit (Visa 1111)", "North Cafe", "Main Dining Hall"), d.transactions())
        d.sort(0, R.id.sort_view_date_layout)
        assertEquals(listOf("Main Dining Hall", "North Cafe", "Mobile deposit (Visa 1111)", "Market on the Green"), d.transactions())

        d.tap("Scheduled deposits")
        // Deposits also sort largest first: Travel card at $40.00 comes before My Visa at $25.00.
        d.sort(1, R.id.sort_view_amount_layout)
        assertEquals(listOf("Travel card", "My Visa"), d.deposits())
    }

    /** A failed transactions load shows Retry, which loads them; a failed cancel keeps the deposit, says so and lifts the shade. */
    @Test
    fun loadAndCancelErrors() {
        val d = signedInHome(srv)
        // The path is a regular expression, and only the next matching request fails, so the load
        // that Retry starts succeeds.
        srv.server.failNext("GET", ".*/account/nf-dining/transactions", 500)
        d.tap("Dining Dollars")
        d.until("the transactions error") { d.fragments().last() is AccountDetailFragment && "Retry" in d.texts() }
        assertTrue(d.transactions().isEmpty())
        d.tap("Retry")
        d.until("the transactions") { d.transactions().size == 4 }

        d.tap("Scheduled deposits")
        d.tap("My Visa")
        d.until("the deposit detail") { d.fragments().last() is DepositDetailFragment && "$25.00 USD" in d.texts() }
        // The DELETE failure is queued only after the detail is shown, so it hits the cancel and
        // no earlier call.
        srv.server.failNext("DELETE", ".*/scheduleddeposit/.*", 500)
        d.menu(R.id.action_cancel_deposit)
        d.until("the cancel error") { ShadowToast.getTextOfLatestToast() == d.app.getString(R.string.cancel_deposit_error) }
        assertTrue(d.fragments().last() is DepositDetailFragment)
        // The current activity is cast to ShadedProgressProvider to read its progress shade, which
        // must be GONE after the refused cancel.
        val shade = (d.current as com.melnofen.transact.android.v2.ui.activity.ShadedProgressProvider).shadedProgress
        assertEquals("the shade is gone after a refused cancel", android.view.View.GONE, shade.visibility)
    }
}
