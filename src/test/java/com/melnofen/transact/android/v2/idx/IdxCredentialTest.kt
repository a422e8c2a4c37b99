package com.melnofen.transact.android.v2.idx

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

/** X6: the campus ID's more information, its barcode, and removing the mobile credential from this phone. */
@RunWith(RobolectricTestRunner::class)
class IdxCredentialTest {
    @get:Rule val idx = IdxSignedInFixture()

    /** X6: more information -> barcode; remove the one credential -> the server retires it, home offers adding it. */
    @Test
    fun barcodeAndRemoveTheCredential() {
        idx.signedInAsSam()
        idx.click(idx.str(R.string.view_in_gpay_see_more_information))
        idx.click(idx.str(R.string.idx_show_barcode))
        idx.waitText("WSU100245-01", substring = true)
        assertTrue(idx.shown("Sam Rivera"))
        idx.back()
        idx.click(idx.str(R.string.remove))
        idx.waitText(idx.str(R.string.idx_retire_credential_message, "Google"))
        idx.clickInDialog(idx.str(R.string.idx_remove))
        idx.waitText(idx.str(R.string.add_to_wallet))
        assertTrue(idx.server.requests().toString(), "POST /privilege/mc/v2/user/credentials/mc-wsu-sam-phone/cardholder/retire" in idx.server.requests())
    }

    /** X6: with a phone and a watch credential, removing from both retires both. */
    @Test
    fun removeSeveralCredentials() {
        enrolWatch()
        idx.signedInAsSam()
        idx.click(idx.str(R.string.view_in_gpay_see_more_information))
        idx.click(idx.str(R.string.remove))
        idx.clickInDialog(idx.str(R.string.remove_from_both))
        idx.clickInDialog(idx.str(R.string.idx_remove))
        idx.waitText(idx.str(R.string.idx_retire_credential_message, idx.str(R.string.idx_retire_credential_no_wallet_message)))
        idx.clickInDialog(idx.str(R.string.idx_remove))
        idx.waitText(idx.str(R.string.add_to_wallet))
        assertTrue(idx.server.requests().count { it.endsWith("/cardholder/retire") } == 2)
    }

    /** Server state for the test: Sam's watch paired with this phone gets a credential (as the wallet enrolment does). */
    private fun enrolWatch() {
        val claims = """{"sub":"b7e1c3a0-5d2f-4c8e-9f61-2a4d6e8b0c11","exp":${System.currentTimeMillis() / 1000 + 3600}}"""
        val jwt = "e30=." + Base64.getEncoder().encodeToString(claims.toByteArray()) + "."
        val connection = URL(idx.serverRule.baseUrl + "privilege/mc/android/v2/devices/enroll/android").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "Bearer $jwt")
        connection.setRequestProperty("Institution-ID", "7c9e6679-7425-40de-944b-e07fc1f90ae7")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write("""{"nonce":"n","jsonData":{"appDeviceId":"0123456789ABCDEF","customerId":"c0a80121-7b3e-4f1a-9d2c-5e6f7a8b9c0d","deviceType":"watch"}}""".toByteArray())
        }
        check(connection.responseCode == 200) { "enrol: ${connection.responseCode}" }
    }
}
