package com.melnofen.transact.android.v2.signin

import android.content.Intent
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.ui.activity.LauncherActivity
import com.melnofen.transact.android.v2.ui.activity.SignedInActivity
import com.melnofen.transact.android.v2.ui.fragment.AccountsFragment

/**
 * Signs in through the real screens of a first launch: launcher -> intro "Get started" -> institution list ->
 * Northfield University -> portal "Northfield Login" -> username/password -> accounts home.
 * Use in a test with a [com.melnofen.transact.android.v2.testing.ServerRule]:
 * `val home = AppDriver().signIn(server.baseUrl)` (or another seed user of northfield-login).
 */
fun AppDriver.signIn(baseUrl: String, username: String = "jdoe", password: String = "Passw0rd!", entry: Intent = launcherIntent()): SignedInActivity {
    openLogin(baseUrl, entry = entry)
    submitLogin(username, password)
    until("the accounts home") {
        follow()
        current is SignedInActivity && fragments().any { it is AccountsFragment } && findText("Add money") != null
    }
    return current as SignedInActivity
}

/** From the launcher (or another [entry] of the manifest) of a first launch to the login screen of northfield-login. */
fun AppDriver.openLogin(baseUrl: String, identityService: String = "Northfield Login", entry: Intent = launcherIntent()) {
    start(entry.putExtra(LauncherActivity.IDX_BASE, baseUrl))
    follow()
    tap("Get started")
    tap("Northfield University")
    tap(identityService)
    until("the login screen") { follow(); current.findViewById<android.view.View>(R.id.loginScrollView) != null }
}

/** Types into the login form shown and taps "Sign in". */
fun AppDriver.submitLogin(username: String, password: String) {
    type(R.id.loginUsername, username)
    type(R.id.loginPassword, password)
    tap(current.getString(R.string.sign_in))
}
