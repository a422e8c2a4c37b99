/*
 * Tests the saved payment methods under Robolectric against a test server, with frames drawn only
 * as the clock moves and the looping progress animation shadowed in a sandbox of their own. A
 * helper takes the home to a deposit review, and another swipes a list row through the list's
 * ItemTouchHelper callback instead of simulated touches. One test chooses a saved card, deposits,
 * then deletes it: a cancel sends nothing, and a confirm sends one DELETE. The other fills the
 * add-card form and checks that each error appears under its own field and clears once the field
 * is right.
 */
package com.melnofen.transact.android.v2.money

import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.signin.signIn
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.melnofen.transact.android.v2.ui.fragment.AccountDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** S5: the saved payment methods: the list, choosing one for a deposit, deleting after the confirm dialog, the add-card form. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp", shadows = [EndlessValueAnimator::class], instrumentedPackages = [OWN_SANDBOX])
class PaymentMethodsTest {
    @get:Rule val srv = ServerRule()
    private val d by lazy { AppDriver() }

    /**
     * Pauses the Choreographer before each test; otherwise frames would advance while the looper
     * idles.
     */
    @Before fun frames() = deviceFrames()

    private fun s(id: Int, vararg args: Any) = d.app.getString(id, *args)
    private fun card(last4: String) = s(R.string.payment_methods_digits_format, last4)
    /**
     * The texts must match whole TextView texts in the topmost window, so "USD$ 16.00" has to be
     * one view's full text.
     */
    private fun untilTop(what: String, vararg texts: String) = d.until(what) { d.top().containsAll(texts.toList()) }

    /** From the home to the review of a deposit of [amount] to Campus Cash. */
    private fun reviewDeposit(amount: String) {
        d.tap(s(R.string.add_money))
        d.tap("Campus Cash")
        d.tap(s(R.string.next))
        // "15" taps num_pad_1, then num_pad_5.
        d.keys(amount)
        d.tap(s(R.string.next))
        // The review first shows the card ending 1111 as the default.
        untilTop("the review", card("1111"), s(R.string.submit_deposit))
    }

    /** Swipes the row of the payment methods list that shows [name], as the list's swipe-to-delete takes it. */
    private fun swipe(name: String) {
        val list = d.view<RecyclerView>(R.id.recycler)
        // ItemTouchHelper registers itself as an item decoration when attached, which is how it is
        // found; single() fails if there is none or more than one.
        val touch = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // The callback is private, so it is read by reflection.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(touch) as ItemTouchHelper.Callback
        // Only laid-out children are searched, so the row must be on screen, and single() fails if
        // two rows show the same main text.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .single { r -> r.findViewById<TextView>(R.id.savedPaymentMainText)?.text?.toString() == name }
        // Calling onSwiped directly skips the drag and runs the list's delete handling, which
        // opens the confirm dialog.
        callback.onSwiped(list.getChildViewHolder(row), ItemTouchHelper.LEFT)
        d.pause()
    }

    /** The job: the list, a saved card chosen for a deposit, then that card deleted after the confirm dialog (a cancel keeps it). */
    @Test
    fun chooseACardForADepositThenDeleteIt() {
        d.signIn(srv.baseUrl)
        reviewDeposit("15")
        d.tap(s(R.string.change))
        d.tap(card("4444"))
        d.tap(s(R.string.save))
        // 16.00 is the 15 entered plus the 1.00 fee the server's deposits show.
        untilTop("the review with Travel card", card("4444"), "USD$ 16.00")
        d.tap(s(R.string.submit_deposit))
        untilTop("the success", s(R.string.deposit_successful))
        d.tap(s(R.string.done))
        d.tap("Campus Cash")
        d.until("the deposit on the account") { d.fragments().last() is AccountDetailFragment && "Mobile deposit (Mastercard 4444)" in d.top() }
        // Back to the home, where the settings action is reachable.
        d.back()

        d.tap(R.id.action_settings)
        d.tap(R.id.settings_payment_methods)
        untilTop("the list", "My Visa", card("1111"), "Travel card", card("4444"))
        swipe("Travel card")
        untilTop("the confirm dialog", s(R.string.payment_methods_delete_message, "Travel card"))
        d.tap(s(R.string.cancel))
        untilTop("the kept card", "My Visa", "Travel card")
        // Cancelling keeps the card and sends no DELETE.
        assertFalse(srv.server.requests().any { it.startsWith("DELETE") })

        swipe("Travel card")
        d.tap(s(R.string.remove))
        d.until("the card removed") { "Travel card" !in d.top() && "My Visa" in d.top() }
        // Filtering all DELETEs and comparing the whole list proves exactly one request, for the
        // Mastercard's id only.
        assertEquals(listOf("DELETE /portal/northfield-main/savedpaymentmethods/pm-jdoe-mc"), srv.server.requests().filter { it.startsWith("DELETE") })
    }

    /** The add-card form shows each wrong field's error under that field, and adds the card once all are right. */
    @Test
    fun addCardFormShowsItsErrorsInline() {
        d.signIn(srv.baseUrl)
        reviewDeposit("15")
        d.tap(s(R.string.change))
        d.tap(s(R.string.add_credit_or_debit))
        d.tap(s(R.string.save))
        d.type(R.id.addPaymentCardNumber, "4111111111111112")
        d.type(R.id.addPaymentCardholderName, "Jane Doe")
        d.type(R.id.addPaymentExpiration, "1230")
        d.type(R.id.addPaymentSecurityCode, "12")
        d.type(R.id.addPaymentStreetAddress, "1 Main St")
        d.type(R.id.addPaymentZipCode, "55401")
        // With saving on, the nickname is part of the form and is validated too.
        d.tap(R.id.addPaymentSaveCard)
        d.type(R.id.addPaymentNickname, "my visa")
        d.tap(R.id.addPaymentSubmit)
        assertEquals(s(R.string.error_card_number), d.errorOf(R.id.addPaymentCardNumber))
        assertEquals(s(R.string.error_security_code), d.errorOf(R.id.addPaymentSecurityCode))
        // "my visa" is refused as taken against the saved "My Visa", despite the different case.
        assertEquals(s(R.string.error_nickname_taken), d.errorOf(R.id.addPaymentNickname))
        // A correct field shows no error while others do.
        assertNull(d.errorOf(R.id.addPaymentCardholderName))

        d.type(R.id.addPaymentCardNumber, "4012888888881881")
        d.type(R.id.addPaymentSecurityCode, "123")
        d.type(R.id.addPaymentNickname, "Trip;card")
        d.tap(R.id.addPaymentSubmit)
        // The message names the offending character.
        assertEquals(s(R.string.error_nickname_characters, ";"), d.errorOf(R.id.addPaymentNickname))
        // Correcting the number clears its error on the next submit.
        assertNull(d.errorOf(R.id.addPaymentCardNumber))

        d.type(R.id.addPaymentNickname, "Trip card")
        d.tap(R.id.addPaymentSubmit)
        // The new card's last four digits show on the review.
        untilTop("the review with the new card", card("1881"), s(R.string.submit_deposit))
    }
}
