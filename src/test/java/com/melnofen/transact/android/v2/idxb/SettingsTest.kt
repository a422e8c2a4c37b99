/*
 * Drives the IDX settings screen through the signed-in fixture, always entering settings through
 * the home's settings icon with openSettings. The first test signs in as Sam and runs a whole
 * settings session in order: marking a card lost and then found, with the server's PUT log
 * checked; the licences page; the privacy link; and sign-out. The second test signs in as a user
 * with no e-mail and checks the photo flow's e-mail form, first locally and then against the
 * server, before the photo page opens.
 */
package com.melnofen.transact.android.v2.idxb

import android.Manifest
import android.content.Intent
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import com.melnofen.transact.android.v2.idx.IdxSignedInFixture
import com.melnofen.transact.android.v2.idx.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** X7: the IDX settings (credentials, ID photo, licences, privacy, sign out). */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule val idx = IdxSignedInFixture()

    private fun openSettings() {
        // Needs a signed-in home that shows the settings icon; the credential management text is
        // what proves settings has opened.
        idx.clickDescribed(idx.str(R.string.settings_accessibility_content_description))
        idx.waitText(idx.str(R.string.credential_management))
    }

    /** The last of the nodes showing [text] that can be clicked (a dialog's button over the screen's). */
    private fun clickLast(text: String) {
        val nodes = idx.compose.onAllNodes(hasText(text) and hasClickAction())
        // With several matches the last one in the node list is clicked; with no match the index
        // is -1 and the click fails.
        nodes[nodes.fetchSemanticsNodes().size - 1].performClick()
    }

    @Test
    fun samMarksCardLostAndFoundOpensLicencesAndPrivacyAndSignsOut() {
        idx.signedInAsSam()
        openSettings()
        idx.click(idx.str(R.string.credential_management))
        idx.click("Campus Card")
        idx.click("Mark as Lost")
        idx.click("Yes, I'm sure")
        // The found action appearing is what shows the lost change has been applied.
        idx.waitText("Mark as Found")
        assertTrue(idx.screen(), idx.shown("BLOCKED") && idx.shown("Status Info: Lost"))
        idx.driver.back()
        // One back returns to the credentials list, which must now list the card as blocked.
        idx.waitText("BLOCKED", substring = true)
        idx.click("Campus Card")
        idx.click("Mark as Found")
        idx.click("Yes, I'm sure")
        idx.waitText("Mark as Lost")
        assertTrue(idx.screen(), idx.shown("ACTIVE") && !idx.shown("BLOCKED"))
        // Exactly two PUTs are expected, one for lost and one for found; any retry would make the
        // count differ.
        assertEquals(2, idx.server.requests().count { it == "PUT /accounts/v3/institutions/westbrook/sites/main/users/credentials/cred-wsu-card" })
        idx.driver.back()
        // Two backs leave the card detail and then the credentials list, which returns to the
        // settings page.
        idx.driver.back()

        idx.click(idx.str(R.string.settings_support_licenses))
        idx.waitUntil("the licences page") { idx.webView() != null }
        assertEquals("file:///android_asset/licenses.html", shadowOf(idx.webView()).lastLoadedUrl)
        idx.driver.back()
        idx.click(idx.str(R.string.settings_support_privacy_policy))
        // The privacy policy opens outside the app as a started VIEW intent, not in a WebView.
        val browser = shadowOf(idx.driver.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(idx.str(R.string.idx_settings_privacy_url), browser.dataString)

        idx.click(idx.str(R.string.sign_out))
        idx.waitText(idx.str(R.string.logout_confirm_text))
        // Both the settings entry and the dialog show the sign-out text, so clickLast is needed
        // here.
        clickLast(idx.str(R.string.sign_out))
        idx.waitText(idx.str(R.string.continue_to_sign_in))
    }

    /** Alex has no e-mail: the photo submission asks for one, checks its form and a taken address, then opens the link. */
    @Test
    fun photoSubmissionAsksForAnEmailFirst() {
        idx.openWestbrook().signIn("Westbrook Faculty and Staff")
        openSettings()
        // The camera permission is granted before the photo flow is entered.
        shadowOf(idx.driver.app).grantPermissions(Manifest.permission.CAMERA)
        idx.click(idx.str(R.string.settings_account_submit_id_photo))
        idx.click(idx.str(R.string.submit_id_photo_get_started))
        idx.waitText(idx.str(R.string.submit_id_photo_verify_email))
        val continueButton = idx.node(idx.str(R.string.continue_string))

        idx.type("alex.kim@")
        // A malformed address is flagged on the form and keeps continue disabled, with no request
        // needed.
        idx.waitText(idx.str(R.string.error_please_enter_a_valid_email_address))
        continueButton.assertIsNotEnabled()
        idx.type("sam.rivera@westbrook.example")
        continueButton.assertIsEnabled().performClick()
        // A well-formed address that belongs to another user passes the form but is refused after
        // continue, and no WebView opens.
        idx.waitText(idx.str(R.string.email_is_already_registered))
        assertEquals(null, idx.webView())

        idx.type("alex.kim@westbrook.example")
        idx.click(idx.str(R.string.continue_string))
        idx.waitUntil("the photo page") { idx.webView() != null }
        // The photo page URL ends with the signed-in user's campus ID number.
        assertEquals("${idx.serverRule.baseUrl}photo/WSU-200310", shadowOf(idx.webView()).lastLoadedUrl)
    }
}
