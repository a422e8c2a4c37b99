package com.melnofen.transact.android.v2.wallet

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import com.google.android.gms.tapandpay.TapAndPay
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.dataControl.manager.EnrollDeviceResponse
import com.melnofen.transact.android.v2.model.transformer.EnrollDeviceErrorBindingTransformer
import com.melnofen.transact.android.v2.signin.signIn
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.samsung.android.spay.Mifare2GoWalletService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** S10: adding the campus ID of a phone without one to Google Wallet or Samsung Wallet. */
@RunWith(RobolectricTestRunner::class)
class WalletProvisioningTest {
    @get:Rule val srv = ServerRule()
    private val driver = AppDriver()
    private val terms = "By adding your Northfield University campus ID to your wallet"
    private val enroll = "POST /portal/northfield-main/institution/mobileCredentials/android/enrollDevice"

    @Before
    fun newPhone() {
        TapAndPay.setActiveWalletId(null)
        TapAndPay.setApiAvailable(true)
        Mifare2GoWalletService.reset()
        phone(driver.app, "fedcba9876543210")
    }

    /** Choose Google -> before you continue -> terms -> the wallet opens the server's digitization; back home it shows. */
    @Test
    fun addToGoogleWallet() {
        TapAndPay.setActiveWalletId("gw-phone-1")
        driver.signIn(srv.baseUrl)
        startAddToWallet(R.id.id_add_to_google_wallet_button)
        acceptTerms("com.google.android.gms")
        driver.leaveAndReturn()
        driver.waitForText(driver.app.getString(R.string.status_provisioned))
        assertTrue(driver.screenTexts().contains("Expires 06/30/30"))
    }

    /** Choose Samsung -> the phone -> ... -> Samsung Wallet opens; then the watch row adds the watch the same way. */
    @Test
    fun addToSamsungWalletOnPhoneThenWatch() {
        installSamsungWallet(driver.app)
        Mifare2GoWalletService.wallets = mapOf("phone" to "sw-phone-1", "wearable" to "sw-watch-1")
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        driver.signIn(srv.baseUrl, "kmiller", "Password1!")
        driver.tapText("Add to wallet")
        driver.tapId(R.id.id_add_to_samsung_wallet_button)
        driver.waitForText(driver.app.getString(R.string.samsung_select_device_phone))
        assertTrue(driver.shown(R.id.label_watch_supported) != null)
        driver.tapId(R.id.select_phone_btn)
        beforeYouContinue()
        acceptTerms("com.samsung.android.spay")

        Mifare2GoWalletService.wearables = listOf("Galaxy Watch6")
        driver.leaveAndReturn()
        driver.waitForText(driver.app.getString(R.string.status_provisioned))
        driver.tapId(R.id.samsung_wallet_add_watch_row)
        beforeYouContinue()
        acceptTerms("com.samsung.android.spay")
        driver.leaveAndReturn()
        driver.waitFor("the watch provisioned") { driver.shown(R.id.watch_status_text) != null }
        assertEquals(2, srv.server.requests().count { it == enroll })
    }

    /** Google without a wallet (TapAndPay 15002): the wallet is set up first, then the enrolment goes on. */
    @Test
    fun googleWalletIsSetUpFirst() {
        driver.signIn(srv.baseUrl)
        driver.tapText("Add to wallet")
        driver.tapId(R.id.id_add_to_google_wallet_button)
        beforeYouContinue()
        driver.waitFor("the wallet set-up screen") { shadowOf(driver.current).peekNextStartedActivityForResult() != null }
        assertEquals(100, shadowOf(driver.current).peekNextStartedActivityForResult().requestCode)
        driver.leaveAndReturn(Activity.RESULT_OK)
        acceptTerms("com.google.android.gms")
    }

    /** Failed enrolments and wallet apps that can't give a token end in dialogs; the card offers adding again. */
    @Test
    fun enrolAndWalletErrorsShowDialogs() {
        TapAndPay.setActiveWalletId("gw-phone-1")
        installSamsungWallet(driver.app)
        val home = driver.signIn(srv.baseUrl)

        srv.server.failNext("POST", "enrollDevice", 500)
        startAddToWallet(R.id.id_add_to_google_wallet_button)
        dialog(R.string.ede_general_title)

        TapAndPay.setApiAvailable(false)
        startAddToWallet(R.id.id_add_to_google_wallet_button)
        dialog(R.string.ede_play_not_avail_title)

        // Samsung Wallet installed but not set up: no linking token (10022), the dialog leads to the wallet's install page
        driver.tapText("Add to wallet")
        driver.tapId(R.id.id_add_to_samsung_wallet_button)
        driver.tapId(R.id.select_phone_btn)
        driver.waitForText(driver.app.getString(R.string.title_authentication_error))
        driver.tapText(driver.app.getString(R.string.okay))
        val store = shadowOf(driver.app).nextStartedActivity
        assertEquals("https://play.google.com/store/apps/details?id=com.samsung.android.spay", store.dataString)

        // the server's refusals (enrolled once on this phone; jdoe's other phone makes two devices), as named to the user
        val campusIds = campusIdManager(home)
        val errors = EnrollDeviceErrorBindingTransformer(driver.app.resources)
        fun refusal(oemType: String, deviceType: String) =
            errors.transform(campusIds.enrollDevice("nonce", "w-1", oemType, null, "Pixel", deviceType).blockingGet()
                as EnrollDeviceResponse.Error)
        campusIds.enrollDevice("nonce", "w-1", "google", "WP10000001", "Pixel", "phone").blockingGet()
        assertEquals(driver.app.getString(R.string.ede_device_has_id_title), refusal("google", "phone").title)
        assertEquals(driver.app.getString(R.string.ede_device_limit_title), refusal("samsung", "wearable").title)
        assertEquals(driver.app.getString(R.string.ede_card_not_enabled_message_format, 6110), refusal("apple", "phone").message)
    }

    private fun startAddToWallet(walletButton: Int) {
        driver.tapText("Add to wallet")
        driver.tapId(walletButton)
        beforeYouContinue()
    }

    private fun beforeYouContinue() {
        driver.waitForText(driver.app.getString(R.string.before_you_continue))
        driver.tapId(R.id.credentialDisclaimerOkButton)
    }

    /** The wallet's terms are accepted and the wallet app is sent the server's digitization reference. */
    private fun acceptTerms(walletPackage: String) {
        driver.waitForText(terms)
        driver.tapText(driver.app.getString(R.string.Accept))
        val wallet: Intent = shadowOf(driver.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, wallet.action)
        assertEquals(walletPackage, wallet.`package`)
        assertTrue(wallet.dataString!!.startsWith("DR-"))
    }

    /** The error dialog with [title] is shown; OK brings back the card's "Add to wallet". */
    private fun dialog(title: Int) {
        driver.waitForText(driver.app.getString(title))
        driver.tapText("OK")
        driver.waitForText("Add to wallet")
    }
}
