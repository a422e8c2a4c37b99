package com.melnofen.transact.android.v2.money

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.signin.signIn
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.melnofen.transact.android.v2.ui.fragment.AccountDetailFragment
import com.melnofen.transact.android.v2.ui.fragment.AccountsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** S4: add money from the accounts home, with a saved card and with a new card charged at the payment gateway. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp", shadows = [EndlessValueAnimator::class], instrumentedPackages = [OWN_SANDBOX])
class AddMoneyTest {
    @get:Rule val srv = ServerRule()
    private val d by lazy { AppDriver() }

    @Before fun frames() = deviceFrames()

    /** Opens the add-money sheet on the home and enters [amount] for [account]. */
    private fun enterAmount(account: String, amount: String) {
        d.tap(s(R.string.add_money))
        d.tap(account)
        d.tap(s(R.string.next))
        d.keys(amount)
    }

    private fun s(id: Int, vararg args: Any) = d.app.getString(id, *args)

    private fun card(last4: String) = s(R.string.payment_methods_digits_format, last4)

    private fun untilTop(what: String, vararg texts: String) = d.until(what) { d.top().containsAll(texts.toList()) }

    /** The job: the account's limits on the keypad, the review with the fee, the saved card, the new balance and transaction. */
    @Test
    fun addMoneyWithTheSavedCard() {
        d.signIn(srv.baseUrl)
        enterAmount("Dining Dollars", "600")
        d.tap(s(R.string.next))
        untilTop("too large", s(R.string.deposit_too_large_format, "$500.00"))
        d.tap(s(R.string.ok))
        d.keys("<<<2")
        d.tap(s(R.string.next))
        untilTop("too small", s(R.string.deposit_too_small_format, "$5.00"))
        d.tap(s(R.string.ok))
        d.keys("0")
        d.tap(s(R.string.next))
        untilTop("the review", s(R.string.review_and_submit), "Dining Dollars", card("1111"), "USD$ 1.00", "USD$ 21.00")

        d.tap(s(R.string.submit_deposit))
        untilTop("the success", s(R.string.deposit_successful))
        d.tap(s(R.string.done))
        d.until("the new balance on the home") { d.fragments().last() is AccountsFragment && "USD $ 145.50" in d.top() }

        d.tap("Dining Dollars")
        d.until("the new transaction on the account") { d.fragments().last() is AccountDetailFragment && "+ $20.00 USD" in d.top() }
        assertTrue(d.top().containsAll(listOf("145.50", "Mobile deposit (Visa 1111)")))
        assertEquals(1, srv.server.requests().count { it == "POST /portal/northfield-main/deposit" })
    }

    /**
     * A new card: the add-card form from the review, the deposit charged at the gateway (a failed start is
     * retried from its dialog), the card saved under its nickname; a 15-digit number shows its last four digits.
     */
    @Test
    fun addMoneyWithANewCardThroughThePaymentGateway() {
        d.signIn(srv.baseUrl)
        enterAmount("Campus Cash", "25")
        d.tap(s(R.string.next))
        untilTop("the review", card("1111"), "USD$ 26.00")
        d.tap(s(R.string.change))
        untilTop("the payment methods", card("1111"), card("4444"), s(R.string.add_credit_or_debit))
        d.tap(s(R.string.add_credit_or_debit))
        d.tap(s(R.string.save))
        d.type(R.id.addPaymentCardNumber, "378282246310005")
        d.type(R.id.addPaymentCardholderName, "Jane Doe")
        d.type(R.id.addPaymentExpiration, "1230")
        d.type(R.id.addPaymentSecurityCode, "1234")
        d.type(R.id.addPaymentStreetAddress, "1 Main St")
        d.type(R.id.addPaymentZipCode, "55401")
        d.tap(R.id.addPaymentSaveCard)
        d.type(R.id.addPaymentNickname, "Trip card")
        d.tap(R.id.addPaymentSubmit)
        untilTop("the review with the new card", card("0005"), "USD$ 26.00", s(R.string.submit_deposit))

        srv.server.failNext("POST", ".*/json/mobilecarddeposit", 503)
        d.tap(s(R.string.submit_deposit))
        d.tap(s(R.string.retry))
        untilTop("the success", s(R.string.deposit_successful))
        d.tap(s(R.string.done))
        d.until("the new balance on the home") { "USD $ 67.00" in d.top() }
        assertTrue("POST /gateway/pxpost" in srv.server.requests())

        d.tap(R.id.action_settings)
        d.tap(R.id.settings_payment_methods)
        untilTop("the saved card", "My Visa", "Travel card", "Trip card")
    }
}
