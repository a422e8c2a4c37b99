package com.melnofen.transact.android.v2.money

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.signin.signIn
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.melnofen.transact.android.v2.ui.fragment.LowBalanceAlertsFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** S6: low-balance alerts: the list, an account's alerts set up, saved, read back from the server, deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class LowBalanceAlertsTest {
    @get:Rule val srv = ServerRule()
    private val d by lazy { AppDriver() }

    private fun s(id: Int, vararg args: Any) = d.app.getString(id, *args)
    private fun untilTop(what: String, vararg texts: String) = d.until(what) { d.top().containsAll(texts.toList()) }
    private fun onCount() = d.top().count { it == s(R.string.on) }

    /** Opens the alerts list from the home, or from Manage account, where back from the list leads. */
    private fun openAlerts() {
        if (d.onScreen { it.id == R.id.settings_low_balance_alerts } == null) d.tap(R.id.action_settings)
        d.tap(R.id.settings_low_balance_alerts)
        d.until("the alerts list") { d.fragments().last() is LowBalanceAlertsFragment && d.top().containsAll(listOf("Dining Dollars", "Campus Cash")) }
    }

    /** The row of the configuration whose entry field waits for a new alert of the hint [hint]. */
    private fun entryRow(hint: Int): View {
        lateinit var row: View
        d.until("an entry for ${s(hint)}") {
            d.onScreen { it is EditText && it.isEnabled && it.hint == s(hint) }?.let { row = it.parent as View } != null
        }
        return row
    }

    /** Types [text] into the entry for [hint] and taps its add button; the row's inline error, if any. */
    private fun addAlert(hint: Int, text: String): String? {
        entryRow(hint).findViewById<EditText>(R.id.lbaConfigInput).setText(text)
        d.pause()
        entryRow(hint).findViewById<View>(R.id.lbaConfigAddButton).performClick()
        d.pause()
        return entryRow(hint).findViewById<TextView>(R.id.lbaConfigErrorText).takeIf { it.visibility == View.VISIBLE }?.text?.toString()
    }

    /** The job: alerts for Campus Cash set up (an invalid e-mail refused inline), saved, and read back from the server. */
    @Test
    fun setUpAlertsAndReadThemBack() {
        d.signIn(srv.baseUrl)
        openAlerts()
        assertEquals(1, onCount())
        d.tap("Campus Cash")
        untilTop("the configuration", s(R.string.lba_configuration_title_format, "Campus Cash"), "612-555-0142", "jane.doe@northfield.example", "$20.00")

        assertEquals(s(R.string.invalid_email), addAlert(R.string.hint_add_email, "jane@"))
        assertEquals(null, addAlert(R.string.hint_add_email, "alerts@northfield.example"))
        assertEquals(s(R.string.invalid_phone), addAlert(R.string.hint_add_phone, "55512"))
        assertEquals(null, addAlert(R.string.hint_add_phone, "5551234567"))
        untilTop("the new alerts", "alerts@northfield.example", "555-123-4567")
        d.tap("$20.00")
        d.keys("15")
        d.tap(s(R.string.update))
        untilTop("the new threshold", "$15.00")
        d.tap(s(R.string.save))
        d.until("Campus Cash on") { d.fragments().last() is LowBalanceAlertsFragment && d.windows().size == 1 && onCount() == 2 }

        d.back()
        openAlerts()
        d.tap("Campus Cash")
        untilTop("the saved alerts", "$15.00", "612-555-0142", "555-123-4567", "jane.doe@northfield.example", "alerts@northfield.example")
    }

    /** Auto-add: its amount within the deposit limits, its card chosen; then the alert deleted after the confirm dialog. */
    @Test
    fun autoAddWithinTheDepositLimitsThenDelete() {
        d.signIn(srv.baseUrl)
        openAlerts()
        d.tap("Dining Dollars")
        untilTop("the configuration", "$10.00", s(R.string.delete_this_alert))
        d.tap(R.id.lbaToggle)
        untilTop("auto-add", "$50.00", s(R.string.auto_add_card_format, "Visa", "1111"))
        d.tap("$50.00")
        d.keys("600")
        d.tap(s(R.string.update))
        untilTop("too large", s(R.string.deposit_too_large_message_fmt, "$500.00"))
        d.tap(s(R.string.ok))
        d.keys("<<<2")
        d.tap(s(R.string.update))
        untilTop("too small", s(R.string.deposit_too_small_message_fmt, "$5.00"))
        d.tap(s(R.string.ok))
        d.keys("5")
        d.tap(s(R.string.update))
        untilTop("the amount", "$25.00")
        d.tap(s(R.string.change))
        d.tap(s(R.string.payment_methods_digits_format, "4444"))
        d.tap(s(R.string.update))
        untilTop("the card", "$25.00", s(R.string.auto_add_card_format, "Mastercard", "4444"))
        d.tap(s(R.string.save))
        d.until("saved") { d.windows().size == 1 && onCount() == 1 }

        d.back()
        openAlerts()
        d.tap("Dining Dollars")
        untilTop("auto-add read back", "$25.00", s(R.string.auto_add_card_format, "Mastercard", "4444"))
        d.tap(s(R.string.delete_this_alert))
        d.tap(s(R.string.delete))
        d.until("Dining Dollars off") { d.windows().size == 1 && onCount() == 0 }
        assertEquals(2, srv.server.requests().count { it == "POST /portal/northfield-main/json/lowbalanceaccounts" })
    }

    /** A text number that blocks messages: the save answers code 21610, whose message the app shows. */
    @Test
    fun blockedTextNumberShowsTheServersMessage() {
        d.signIn(srv.baseUrl)
        openAlerts()
        d.tap("Campus Cash")
        addAlert(R.string.hint_add_phone, "6125550199")
        d.tap(s(R.string.save))
        untilTop("the error", s(R.string.error_text_alert_registration))
        assert(d.top().any { it.startsWith("A number has blocked text messages") })
        d.tap(s(R.string.okay))
        d.tap("Campus Cash")
        untilTop("the number's state", "612-555-0199", s(R.string.sms_blocked))
    }
}
