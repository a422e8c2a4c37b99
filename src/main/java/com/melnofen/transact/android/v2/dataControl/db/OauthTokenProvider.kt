/*
 * Read-only view of the current token, empty when none is held.
 */
package com.melnofen.transact.android.v2.dataControl.db

import com.melnofen.transact.android.v2.util.Optional

interface OauthTokenProvider {
    val currentUserToken: Optional<String>
}
