/*
 * Checks the campus ID card on the accounts home against the seeded server. One test walks the
 * card's detail and barcode screens, then removes the phone credential. The other enrols a watch
 * credential through the app's own CampusIdManager. It then removes the watch, once after a forced
 * failure and once for real, and finally removes both. Each removal is checked by reading back
 * which retirements endpoint the server received.
 */
package com.melnofen.transact.android.v2.wallet

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.signin.signIn
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** S9: the campus ID of this phone, from the server's credential, on the home screen and its detail screens. */
@RunWith(RobolectricTestRunner::class)
class CampusIdTest {
    @get:Rule val srv = ServerRule()
    private val driver = AppDriver()
    /**
     * This is the shared prefix of the mobile-credential requests; the retirement calls are
     * matched as this prefix plus a suffix.
     */
    private val mc = "POST /portal/northfield-main/institution/mobileCredentials"

    /** Home card -> more information -> barcode -> remove from the phone: the card offers "Add to wallet" again. */
    @Test
    fun campusIdOnHomeDetailBarcodeAndRemove() {
        // Sets the Android id and NFC hardware before signIn, so they are in place when the app
        // starts.
        phone(driver.app, "0123456789abcdef")
        driver.signIn(srv.baseUrl)
        driver.waitForText(driver.app.getString(R.string.status_provisioned))
        assertTrue(driver.screenTexts().containsAll(listOf("Jane Doe", "Expires 06/30/28")))

        driver.tapText("More information")
        driver.waitForText("Phone ****1019")
        assertTrue(driver.screenTexts().contains("If found, return to the Northfield Card Office."))

        driver.tapText("Show barcode")
        driver.waitForText(driver.app.getString(R.string.barcode_number, "NU100100"))
        assertTrue(driver.screenTexts().contains("Scan at any campus reader"))
        // The bitmap can arrive after the barcode text, so the test waits until the ImageView
        // holds a BitmapDrawable with a bitmap.
        driver.waitFor("the barcode drawn") {
            ((driver.shown(R.id.barcodeImage) as ImageView).drawable as? BitmapDrawable)?.bitmap != null
        }
        // The barcode is shown in a dialog; dismissing it and settling brings back the detail
        // screen with its Remove button.
        ShadowDialog.getLatestDialog().dismiss()
        driver.settle()

        driver.tapText("Remove")
        driver.waitForText("Add to wallet")
        // With only a phone credential, Remove retires that credential by its id with no choice
        // offered.
        assertTrue(srv.server.requests().contains("$mc/mc-jdoe-phone/retirements"))
    }

    /** With a watch credential too, Remove offers phone, watch or both; a failed removal shows an error. */
    @Test
    fun removeFromWatchOrBoth() {
        phone(driver.app, "0123456789abcdef")
        val home = driver.signIn(srv.baseUrl)
        val campusIds = campusIdManager(home)
        fun addWatch() {
            // Enrols a watch directly on the server; leaveAndReturn pauses and resumes the screen
            // so it can show the new credential.
            campusIds.enrollDevice("token", "sw-watch", "samsung", "SAMSUNG001", "Galaxy Watch6", "wearable").blockingGet()
            driver.leaveAndReturn()
        }
        fun openRemoveChoices() {
            driver.tapText("More information")
            driver.waitForText("Watch ****")
            driver.tapText("Remove")
            driver.waitForText("Remove from both")
        }
        driver.waitForText(driver.app.getString(R.string.status_provisioned))
        addWatch()

        openRemoveChoices()
        // Only the next retirement POST fails, so this removal shows the error and the retry below
        // succeeds.
        srv.server.failNext("POST", "retirements", 500)
        driver.tapText("Remove from watch")
        driver.waitForText(driver.app.getString(R.string.error_delete_credential))
        driver.tapText("OK")

        driver.tapText("Remove")
        driver.tapText("Remove from watch")
        driver.waitFor("the watch gone") { driver.screenTexts().none { it.startsWith("Watch ") } }
        assertTrue(driver.screenTexts().contains("Phone ****1019"))
        // Two retirement calls reached the server, the failed one and the successful one, and
        // neither was for the phone credential.
        assertEquals(2, srv.server.requests().count { it.startsWith(mc) && it.endsWith("/retirements") })
        assertFalse(srv.server.requests().any { it.contains("mc-jdoe-phone/retirements") })

        // Back on the home card, where the phone is still provisioned, the test adds a watch again
        // to try the both case.
        driver.back()
        driver.waitForText(driver.app.getString(R.string.status_provisioned))
        addWatch()
        openRemoveChoices()
        driver.tapText("Remove from both")
        driver.waitForText("Add to wallet")
        // Removing from both goes to the users-level retirements endpoint, after which the card
        // offers Add to wallet again.
        assertTrue(srv.server.requests().contains("$mc/users/retirements"))
    }
}
