package com.melnofen.transact.android.v2.idx

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** X1: from the app's start to the IDX sign-in and on to the IDX home. */
@RunWith(RobolectricTestRunner::class)
class IdxSignInTest {
    @get:Rule val idx = IdxSignedInFixture()

    /** The IDX institution in the institution list opens the sites and organisations screen. */
    @Test
    fun idxInstitutionOpensSitesAndOrganisations() {
        idx.openWestbrook()
        assertTrue(idx.driver.current is IDXSignInActivity)
        assertTrue(idx.shown("Westbrook State University"))
        assertTrue(idx.shown("Westbrook Main Campus", substring = true) || idx.shown("WESTBROOK MAIN CAMPUS"))
        for (org in listOf("Westbrook Students", "Westbrook Faculty and Staff", "Westbrook Guests")) assertTrue(org, idx.shown(org))
    }

    /** X1: organisation -> sign-in -> cardholder mapping -> site features -> biometric question -> home. */
    @Test
    fun samSignsInToHome() {
        idx.openWestbrook()
        idx.click("Westbrook Students")
        idx.waitText(idx.str(R.string.biometric_message))
        idx.click(idx.str(R.string.biometric_cancel_action_text))
        idx.waitText("Campus Cash")
        for (text in listOf("Dining Dollars", "Block 150", "$84.25")) assertTrue(text, idx.shown(text, substring = true))
        val requests = idx.server.requests()
        assertTrue(requests.toString(), "PUT /accounts/v3/institutions/westbrook/user" in requests)
        assertTrue(requests.toString(), requests.any { it.startsWith("GET /accounts/v3/institutions/westbrook/sites/main/settings/mobile") })
    }

    /** X1 error path: no cardholder record (guests, 404) -> "unable to verify account"; its retry maps again and fails again. */
    @Test
    fun noCardholderRecordShowsRetry() {
        idx.openWestbrook()
        idx.click("Westbrook Guests")
        idx.waitText(idx.str(R.string.unable_to_verify_account))
        idx.click(idx.str(R.string.retry))
        idx.compose.waitUntil(15_000) { idx.server.requests().count { it.startsWith("PUT ") } >= 2 }
        idx.waitText(idx.str(R.string.unable_to_verify_account))
        assertEquals(false, idx.shown("Campus Cash"))
    }

    /** X1 error path: the site features fail to load -> "unable to fetch site settings"; its retry goes on to home. */
    @Test
    fun siteFeatureFailureRetriesToHome() {
        idx.openWestbrook()
        idx.server.failNext("GET", ".*/settings/mobile", 500)
        idx.click("Westbrook Students")
        idx.waitText(idx.str(R.string.unable_to_fetch_site_settings))
        idx.click(idx.str(R.string.retry))
        idx.waitText("Campus Cash")
    }
}
