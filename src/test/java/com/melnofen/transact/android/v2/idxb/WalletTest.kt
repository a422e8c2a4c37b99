package com.melnofen.transact.android.v2.idxb

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import com.google.android.gms.tapandpay.TapAndPay
import com.melnofen.transact.android.v2.idx.IdxSignedInFixture
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.manager.SamsungAidlManagerImpl
import com.melnofen.transact.android.v2.utils.OemDeviceType
import com.melnofen.transact.android.v2.wallet.leaveAndReturn
import com.samsung.android.spay.Mifare2GoWalletService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import kotlin.concurrent.thread

/** X8: adding the campus ID to Google Wallet and Samsung Wallet from the IDX home. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @get:Rule val idx = IdxSignedInFixture()

    @After
    fun wallets() {
        TapAndPay.setActiveWalletId(null)
        Mifare2GoWalletService.reset()
    }

    /**
     * Taps "Add to wallet" until [opened] holds. While the home still stores what the sign-in fetched, each stored
     * setting makes the app verify the campus ID again and compose its card afresh, and a tap on the card being
     * replaced is lost, as it is on a device, where the user taps again.
     */
    private fun tapAddToWallet(opened: () -> Boolean) {
        for (attempt in 1..5) {
            idx.click(idx.str(R.string.add_to_wallet))
            if (runCatching { idx.waitUntil("the wallet choice", 3_000, opened) }.isSuccess) return
        }
        idx.waitUntil("the wallet choice", 3_000, opened)
    }

    /**
     * Waits for the home's provisioned Samsung card. On each resume the home re-saves the wallet providers (table
     * cleared, then filled) while it reads them for that card; a read in between shows the add-to-wallet card until
     * the next resume, so the user, seeing it stay, leaves the app and comes back.
     */
    private fun untilSamsungCard(what: String, done: () -> Boolean) {
        var since = System.currentTimeMillis()
        idx.waitUntil(what) {
            if (!idx.shown(idx.str(R.string.add_to_wallet))) since = System.currentTimeMillis()
            else if (System.currentTimeMillis() - since > 2_000) {
                idx.driver.leaveAndReturn()
                since = System.currentTimeMillis()
            }
            done()
        }
    }

    private fun addToWallet(wallet: String) {
        tapAddToWallet { idx.described("Add to $wallet wallet") }
        idx.clickDescribed("Add to $wallet wallet")
    }

    @Test
    fun samAddsCampusIdToGoogleWallet() {
        idx.newPhone()
        TapAndPay.setActiveWalletId("google-wallet-1")
        idx.signedInAsSam()
        addToWallet("Google")
        idx.click(idx.str(R.string.enhanced_messaging_i_understand))
        idx.waitText("terms of use for mobile credentials", substring = true)
        assertTrue(idx.server.requests().contains("POST /privilege/mc/android/v2/devices/enroll/gpay"))
        idx.click(idx.str(R.string.Accept))

        val wallet = idx.startedActivity()
        idx.driver.leaveAndReturn() // the wallet opens over the app; the user comes back
        assertEquals(Intent.ACTION_VIEW, wallet.action)
        assertEquals("com.google.android.gms", wallet.`package`)
        assertTrue(wallet.dataString, wallet.dataString!!.startsWith("DR-"))
        idx.waitText("Provisioned In Google Pay", substring = true)
    }

    /**
     * A Samsung phone: the device picker offers the watch only while Bluetooth is on; the phone goes through the
     * terms (linking token and wallet id over Samsung Wallet's service) into Samsung Wallet, and the home card then
     * shows the phone provisioned with the watch row as the watch's eligibility allows.
     */
    @Test
    fun samsungPhoneThroughTheDevicePickerAndTheWatchRow() {
        idx.newPhone(samsung = true)
        idx.installSamsungWallet(watch = true)
        val bluetooth = shadowOf(BluetoothAdapter.getDefaultAdapter())
        bluetooth.setEnabled(false)
        idx.signedInAsSam()
        addToWallet("Samsung")
        val phoneRow = idx.str(R.string.phone_row_add_to_wallet)
        val watchRow = idx.str(R.string.watch_row_add_to_wallet)
        idx.waitUntil("the device rows") { idx.described(phoneRow) }
        assertFalse(idx.described(watchRow))
        assertTrue(idx.described("Wearable Not Available Help"))
        idx.clickDescribed(phoneRow)
        idx.click(idx.str(R.string.enhanced_messaging_i_understand))
        idx.waitText("terms of use for mobile credentials", substring = true)
        idx.click(idx.str(R.string.Accept))

        val wallet = idx.startedActivity()
        idx.driver.leaveAndReturn() // the wallet opens over the app; the user comes back
        assertEquals("com.samsung.android.spay", wallet.`package`)
        assertTrue(wallet.dataString, wallet.dataString!!.startsWith("DR-"))
        assertTrue(idx.server.requests().contains("POST /privilege/mc/android/v2/devices/enroll/android"))
        untilSamsungCard("the phone provisioned") { idx.shown(idx.str(R.string.view_wallet)) }
        idx.waitUntil("the watch row") { idx.described("Wearable Not Available Help") }
        assertFalse(idx.described(watchRow))

        bluetooth.setEnabled(true)
        idx.clickDescribed(idx.str(R.string.settings_accessibility_content_description))
        idx.waitText(idx.str(R.string.credential_management))
        idx.driver.back()
        untilSamsungCard("the watch offered") { idx.described(watchRow) }
        idx.clickDescribed(watchRow)
        idx.click(idx.str(R.string.enhanced_messaging_i_understand))
        idx.waitText("terms of use for mobile credentials", substring = true)
        idx.click(idx.str(R.string.Accept))
        assertEquals("com.samsung.android.spay", idx.startedActivity().`package`)
        idx.driver.leaveAndReturn()
        untilSamsungCard("the watch provisioned") { idx.shown("Watch") }
        assertTrue(idx.screen(), idx.shown("Phone"))
    }

    /** The stored sign-in tokens are gone when the enrollment starts: the error message shows, nothing is enrolled. */
    @Test
    fun enrollmentWithoutStoredTokenShowsTheError() {
        idx.newPhone()
        TapAndPay.setActiveWalletId("google-wallet-1")
        idx.signedInAsSam()
        addToWallet("Google")
        thread { GlobalContext.get().get<IdxDatabase>().userDao().deleteAllTokens() }.join()
        idx.click(idx.str(R.string.enhanced_messaging_i_understand))
        idx.waitText("Card provisioning failed. Contact your card office.")
        assertFalse(idx.server.requests().any { it.contains("/devices/enroll/") })
    }

    /** No wallet providers came: the choice answers with a message. Google Wallet without an active wallet: an error, nothing enrolled. */
    @Test
    fun noWalletAppsThenNoActiveGoogleWallet() {
        idx.newPhone()
        idx.server.failNext("POST", "fetch/authorized/walletproviders", 500)
        idx.signedInAsSam()
        tapAddToWallet { ShadowToast.getTextOfLatestToast() == idx.str(R.string.no_wallet_providers) }

        idx.clickDescribed(idx.str(R.string.settings_accessibility_content_description))
        idx.waitText(idx.str(R.string.credential_management))
        idx.driver.back()
        addToWallet("Google")
        idx.click(idx.str(R.string.enhanced_messaging_i_understand))
        idx.waitText("Play services unavailable")
        assertFalse(idx.server.requests().any { it.contains("/devices/enroll/") })
    }

    /**
     * Samsung Wallet's service through the app's AIDL manager: the phone's wallet id and a new linking token, in the
     * order the manager's callers read them; choosing the watch with no paired watch is an error.
     */
    @Test
    fun samsungWalletServiceGivesWalletIdAndLinkingToken() {
        idx.installSamsungWallet(watch = false)
        val aidl = SamsungAidlManagerImpl(idx.driver.app)
        fun linking(device: OemDeviceType): Any? {
            var answer: Any? = null
            aidl.getWalletInfoAndLinkingToken(device, { walletId, token -> answer = walletId to token }, { answer = it })
            idx.waitUntil("Samsung Wallet's answer") { answer != null }
            aidl.onCleared()
            return answer
        }
        val (walletId, token) = linking(OemDeviceType.MOBILE) as Pair<*, *>
        assertEquals("sw-phone-1", walletId)
        assertTrue(token.toString(), token.toString().startsWith("NAME_SP_TRANSACT."))
        assertEquals("No supported wearable device found", linking(OemDeviceType.WEARABLE))
    }
}
