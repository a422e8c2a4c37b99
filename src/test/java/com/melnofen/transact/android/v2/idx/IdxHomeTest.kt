package com.melnofen.transact.android.v2.idx

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.FutureTask

/** X3: the IDX home (accounts, campus ID card, wallet providers) and X4: account details. */
@RunWith(RobolectricTestRunner::class)
class IdxHomeTest {
    @get:Rule val idx = IdxSignedInFixture()

    /** X3: Sam's accounts with balances, the campus ID provisioned on this phone, wallet providers stored. */
    @Test
    fun homeShowsAccountsCampusIdAndWalletProviders() {
        idx.signedInAsSam()
        idx.waitText("Sam Rivera")
        for (text in listOf("$84.25", "Dining Dollars", "$150.00", "12 Meals", "View In Google Pay")) {
            assertTrue(text, idx.shown(text, substring = true))
        }
        val dao = GlobalContext.get().get<IdxDatabase>().walletProvidersIDXDao()
        val providers = FutureTask { dao.getWalletProviders() }.also { Thread(it).start() }.get()
        assertEquals(setOf("google", "samsung"), providers.map { it.oemType }.toSet())
    }

    /** X3: Alex has no accounts (the empty view) and no campus ID on this phone (the add-to-wallet card). */
    @Test
    fun noAccountsAndNoCampusIdOnThisPhone() {
        idx.openWestbrook().signIn("Westbrook Faculty and Staff")
        idx.waitText(idx.str(R.string.empty_accounts_in_home_screen))
        idx.waitText(idx.str(R.string.add_to_wallet))
        assertFalse(idx.shown("Campus Cash"))
    }

    /** X3 error path: back on the home screen the accounts fail to load -> retry loads them; pulling down reloads. */
    @Test
    fun accountsErrorRetryAndPullToRefresh() {
        idx.signedInAsSam()
        idx.click("Campus Cash")
        idx.waitText("Westbrook Commons")
        idx.server.failNext("GET", ".*/users/accounts", 500)
        idx.back()
        idx.waitText(idx.str(R.string.account_list_error_message))
        idx.click(idx.str(R.string.account_detail_retry))
        idx.waitText("Campus Cash")
        idx.server.failNext("GET", ".*/users/accounts", 500)
        idx.pullDown()
        idx.waitText(idx.str(R.string.account_list_error_message))
    }

    /** X4: stored-value and meal-plan details with their transactions; an account with none shows the empty view. */
    @Test
    fun accountDetailsShowTransactions() {
        idx.signedInAsSam()
        idx.click("Campus Cash")
        idx.waitText("Westbrook Commons")
        assertTrue(idx.shown("-$6.50") && idx.shown("Library Cafe"))
        idx.back()
        idx.click("Block 150")
        idx.waitText("Meals Remaining", substring = true)
        idx.waitText("-1 Meals")
        idx.back()
        idx.click("Dining Dollars")
        idx.waitText(idx.str(R.string.empty_transactions_in_account))
    }

    /** X4 error path: the transactions fail to load -> the error view; its retry loads them. */
    @Test
    fun transactionsErrorRetries() {
        idx.signedInAsSam()
        idx.server.failNext("GET", ".*/users/transactions", 500)
        idx.click("Campus Cash")
        idx.waitText(idx.str(R.string.account_detail_error_message))
        idx.click(idx.str(R.string.account_detail_retry))
        idx.waitText("Westbrook Commons")
    }
}
