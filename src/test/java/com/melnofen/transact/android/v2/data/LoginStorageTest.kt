/*
 * Builds a version-22 database file by hand, holding two stored logins, before the app first opens
 * it. It then launches the app against the test server and drives sign-in and session extension
 * through the SiteManager and DAO that the app's Dagger graphs build. Each step is checked in the
 * database: the signed-in row gets the current portal URL and tokens, and the other row keeps its
 * own. The refreshed access token must also be accepted by the server.
 */
package com.melnofen.transact.android.v2.data

import android.database.sqlite.SQLiteDatabase
import com.melnofen.transact.android.v2.dataControl.db.BBDao
import com.melnofen.transact.android.v2.dataControl.db.OauthTokenWriter
import com.melnofen.transact.android.v2.dataControl.manager.ExtendSessionResult
import com.melnofen.transact.android.v2.dataControl.manager.LoginResponse
import com.melnofen.transact.android.v2.dataControl.manager.SiteManager
import com.melnofen.transact.android.v2.dataControl.network.api.SiteApi
import com.melnofen.transact.android.v2.dataControl.network.environment.Environment
import com.melnofen.transact.android.v2.model.network.UserCredentials
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.melnofen.transact.android.v2.ui.activity.BaseActivity
import com.melnofen.transact.android.v2.ui.activity.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginStorageTest {

    @get:Rule val server = ServerRule()

    /**
     * An install upgraded from database version 22 keeps its stored logins (BaseApplication's
     * migrations); signing in refreshes the stored portal's URL and stores the tokens on that portal's
     * row only; extending the session stores the new access token there, and the server takes it.
     */
    @Test
    fun loginStoresTokensOnItsPortalRowOfTheUpgradedDatabase() {
        val portalUrl = "${server.baseUrl}portal/northfield-main/"
        val file = RuntimeEnvironment.getApplication().getDatabasePath("BlackboardDatabase")
        // The file must be created before the app opens it. Otherwise the hand-built old schema
        // could not play the part of an install being upgraded.
        check(!file.exists()) { "the app opened its database before the test" }
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL(
                "CREATE TABLE LoginPortalInfo (serviceId TEXT NOT NULL, portalId TEXT NOT NULL, username TEXT," +
                    " institutionName TEXT, accessToken TEXT, refreshToken TEXT, useBioAuth INTEGER NOT NULL," +
                    " displayUsername INTEGER NOT NULL, referenceText TEXT, id TEXT, identityServiceType TEXT," +
                    " name TEXT, ServicePortalId TEXT, url TEXT, PRIMARY KEY(portalId, serviceId))"
            )
            // The table has fourteen columns: twelve placeholders plus a literal 0 for useBioAuth
            // and 1 for displayUsername. So each argument array holds twelve values in column
            // order.
            val insert = "INSERT INTO LoginPortalInfo VALUES (?, ?, ?, ?, ?, ?, 0, 1, ?, ?, ?, ?, ?, ?)"
            // The northfield row starts with no tokens and a URL under moved-away, so the sign-in
            // must fill in both.
            old.execSQL(insert, arrayOf("northfield-login", "northfield-main", "jdoe", "Northfield", null, null,
                "Northfield Login", "northfield-login", "Transact SP Challenge/Response",
                "Northfield", "northfield-main", "${server.baseUrl}portal/moved-away/"))
            // The avalon row has its own tokens and URL, which the later checks expect to stay
            // untouched.
            old.execSQL(insert, arrayOf("avalon-login", "avalon-main", "asmith", "Avalon", "avalon-access", "avalon-refresh",
                "Avalon Login", "avalon-login", "LDAP Version 3", "Avalon", "avalon-main", "${server.baseUrl}portal/avalon-main/"))
            // Setting version writes 22 as SQLite's user_version. That number is what the app's
            // open helper compares with its own version to decide to upgrade.
            old.version = 22
        }

        val activity = AppDriver().run {
            // The IDX_BASE extra points the app's calls at the test server.
            launch { putExtra(LauncherActivity.IDX_BASE, server.baseUrl) }
            follow() as BaseActivity
        }
        val graph = appGraph()
        val db = graph.built<BBDao>("providesDbProvider")
        // SiteManager comes from the activity's component through its factory method. The DAO and
        // Environment come from the application graph.
        val siteManager = activity.getActivityComponent().built<SiteManager>("siteManager")
        val environmentKey = graph.built<Environment>("environment").environmentKey

        // blockingGet waits for the Single, which makes the login finish before the database is
        // read.
        val login = siteManager.loginWithCredentials(environmentKey, "northfield-main", "northfield-login",
            UserCredentials("northfield-login", "jdoe", "Passw0rd!"), true).blockingGet()
        assertTrue("$login", login is LoginResponse.Success)
        val signedIn = db.readLoginPortal("northfield-login", "northfield-main")
        assertEquals(portalUrl, signedIn.portal.url)
        assertEquals("northfield-main", db.readCurrentUser().portalId)
        val other = db.readLoginPortal("avalon-login", "avalon-main")
        assertEquals("avalon-access" to "avalon-refresh", other.accessToken to other.refreshToken)

        // The server's access tokens are expired, so extendSession has to obtain a new access
        // token. The next checks require that token to differ while the refresh token stays the
        // same.
        server.server.expireAccessTokens()
        val extended = siteManager.extendSession(environmentKey).blockingGet()
        assertTrue("$extended", extended is ExtendSessionResult.Success)
        val refreshed = db.readLoginPortal("northfield-login", "northfield-main")
        assertNotEquals(signedIn.accessToken, refreshed.accessToken)
        assertEquals(signedIn.refreshToken, refreshed.refreshToken)
        // The refreshed token is made current and sent on a verifyAuthorization call. blockingGet
        // throws if that call fails, so reaching the last check means the server accepted the
        // token.
        graph.built<OauthTokenWriter>("providesOauthTokenWriterProvider").setCurrentToken(refreshed.accessToken!!)
        graph.built<SiteApi>("siteApi")
            .verifyAuthorization("${portalUrl}institution/mobileCredentials/verifyauthorization/platform/android")
            .blockingGet()
        assertEquals("avalon-access", db.readLoginPortal("avalon-login", "avalon-main").accessToken)
    }
}
