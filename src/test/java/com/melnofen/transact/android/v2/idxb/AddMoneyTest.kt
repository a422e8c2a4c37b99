package com.melnofen.transact.android.v2.idxb

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasSetTextAction
import com.melnofen.transact.android.v2.idx.IdxSignedInFixture
import com.melnofen.transact.android.v2.idx.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** X5: add money from the IDX home, through the payment page, to the payment status and the new balance. */
@RunWith(RobolectricTestRunner::class)
class AddMoneyTest {
    @get:Rule val idx = IdxSignedInFixture()

    /** Home "Add money" -> the amount -> review -> the payment page for the server's session; returns the session id. */
    private fun startPayment(amount: String): String {
        idx.click(idx.str(R.string.add_money))
        idx.waitText(idx.str(R.string.add_money_enter_amount))
        idx.type(amount)
        idx.click(idx.str(R.string.next))
        idx.click(idx.str(R.string.proceed))
        idx.waitUntil("the payment page") { idx.webView() != null }
        val page = shadowOf(idx.webView()).lastLoadDataWithBaseURL.data
        return Regex("/payments/([^\"/]+)\"").find(page)!!.groupValues[1]
    }

    /** What the payment page's receipt redirect does in the app's WebView. */
    private fun receiptShown(sessionId: String) {
        val web = idx.webView()!!
        assertTrue(web.pageNavigates("${idx.serverRule.baseUrl}payments/$sessionId/receipt"))
    }

    @Test
    fun samAddsMoneyToCampusCash() {
        idx.signedInAsSam()
        idx.click(idx.str(R.string.add_money))
        idx.waitText(idx.str(R.string.add_money_enter_amount))
        idx.type("25")
        idx.click(idx.str(R.string.next))
        idx.waitText(idx.str(R.string.current_balance, "$84.25"))
        assertTrue(idx.screen(), idx.shown("$ 25.00") && idx.shown("Campus Cash"))
        idx.click(idx.str(R.string.proceed))

        idx.waitUntil("the payment page") { idx.webView() != null }
        val page = shadowOf(idx.webView()).lastLoadDataWithBaseURL.data
        val sessionId = Regex("/payments/([^\"/]+)\"").find(page)!!.groupValues[1]
        assertTrue(idx.server.requests().toString(),
            "GET /accounts/v3/institutions/westbrook/sites/main/payments/sessions?amount=25.00&accountId=wsu-campus-cash" in idx.server.requests())
        assertTrue(idx.server.payIdxSession(sessionId, "4111111111111111"))
        receiptShown(sessionId)

        idx.waitText(idx.str(R.string.deposit_successful))
        assertTrue(idx.screen(), idx.shown(idx.str(R.string.your_deposit_into_has_been_successfully_processed, "$25.00", "Campus Cash")))
        idx.click(idx.str(R.string.close))
        idx.waitText("$109.25", substring = true)
    }

    /** The account choice (with two depositable accounts), the amount's format (two decimals) and the 1.00 minimum. */
    @Test
    fun accountChoiceAndAmountRules() {
        idx.server.setIdxDepositAllowed("wsu-dining", true)
        idx.signedInAsSam()
        idx.click(idx.str(R.string.add_money))
        idx.waitText(idx.str(R.string.add_funds_title))
        idx.node(idx.str(R.string.next)).assertIsNotEnabled()
        idx.click("Dining Dollars")
        idx.click(idx.str(R.string.next))
        idx.waitText(idx.str(R.string.add_money_enter_amount))
        val next = idx.node(idx.str(R.string.next))

        idx.type("0.99")
        next.assertIsNotEnabled()
        idx.type("12.345")
        assertEquals("0.99", amountField())
        idx.type("abc")
        assertEquals("0.99", amountField())
        idx.type("1")
        next.assertIsEnabled()
        idx.type("1.5")
        next.assertIsEnabled()
        idx.click(idx.str(R.string.next))
        idx.waitText(idx.str(R.string.current_balance, "$150.00"))
        assertTrue(idx.screen(), idx.shown("$ 1.50") && idx.shown("Dining Dollars"))
    }

    private fun amountField(): String =
        idx.compose.onNode(hasSetTextAction()).fetchSemanticsNode().config[SemanticsProperties.EditableText].text

    /**
     * The deposit the server can't make (past the account's maximum) ends on the failure screen; a page that
     * reaches the receipt unpaid shows the in-progress spinner, is asked again and then fails; the page's cancel
     * link goes back home. The balance stays.
     */
    @Test
    fun failedInProgressAndCancelledPayments() {
        idx.signedInAsSam()
        val failed = startPayment("950")
        assertTrue(idx.server.payIdxSession(failed, "5555555555554444"))
        receiptShown(failed)
        idx.waitText(idx.str(R.string.error_action_needed))
        idx.click(idx.str(R.string.close))
        idx.waitText(idx.str(R.string.add_money))
        assertTrue(idx.screen(), idx.shown("$84.25", substring = true))

        val unpaid = startPayment("10")
        receiptShown(unpaid)
        idx.waitText(idx.str(R.string.error_action_needed))
        val statusCalls = idx.server.requests().count { it.endsWith("/payments/transactions/$unpaid") }
        assertTrue("status asked again after in progress: $statusCalls", statusCalls >= 2)
        idx.click(idx.str(R.string.close))

        startPayment("10")
        assertTrue(idx.webView()!!.pageNavigates("${idx.serverRule.baseUrl}accounts/wsu-campus-cash/deposit-money"))
        idx.waitText(idx.str(R.string.add_money))
        assertTrue(idx.screen(), idx.shown("$84.25", substring = true))
    }

    /** Cancel on the amount and on the review (the flow opened from the home) goes home; back stays out of the flow. */
    @Test
    fun cancelledFlowLeavesNoAddMoneyScreenBehind() {
        idx.signedInAsSam()
        for (reviewed in listOf(false, true)) {
            idx.click(idx.str(R.string.add_money))
            idx.waitText(idx.str(R.string.add_money_enter_amount))
            if (reviewed) {
                idx.type("10")
                idx.click(idx.str(R.string.next))
                idx.waitText(idx.str(R.string.add_money_review_transaction))
            }
            idx.click(idx.str(R.string.cancel))
            idx.waitText(idx.str(R.string.add_money))
            idx.back()
            idx.compose.waitForIdle()
            assertFalse(idx.screen(), idx.shown(idx.str(R.string.add_money_enter_amount)))
            assertFalse(idx.screen(), idx.shown(idx.str(R.string.add_money_review_transaction)))
        }
    }
}
