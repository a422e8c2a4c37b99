/*
 * Keeps one token in memory for the single app-wide instance, read as an Optional through the
 * provider interface and set or cleared through the writer interface.
 */
package com.melnofen.transact.android.v2.dataControl.db

import com.melnofen.transact.android.v2.util.Optional
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OauthTokenManager @Inject constructor() : OauthTokenWriter, OauthTokenProvider {

    private var currentToken: String? = null

    /**
     * Empty until a token is set and again after clearToken.
     */
    override val currentUserToken: Optional<String>
        get() = Optional.fromNullable(currentToken)

    override fun setCurrentToken(token: String) {
        currentToken = token
    }

    override fun clearToken() {
        currentToken = null
    }
}
