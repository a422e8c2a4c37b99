/*
 * Defines the outcomes of parsing a user login response: a parsed user, two multi-factor states
 * carrying remaining attempts and a token, or a payload-free error.
 */
package com.melnofen.transact.android.v2.model.transformer

import com.melnofen.transact.android.v2.model.network.UserXml

sealed class SamlUserResponse {

    data class User(val userXml: UserXml) : SamlUserResponse()
    data class MFASetupRequired(
        val authenticatorUrl: String,
        val mfaAttemptsRemaining: Int,
        val oneTimeToken: String
    ) : SamlUserResponse()

    data class MFACodeRequired(
        val mfaAttemptsRemaining: Int,
        val oneTimeToken: String
    ) : SamlUserResponse()

    /**
     * Singleton with no details; the parser returns it when no other outcome could be built.
     */
    object Error : SamlUserResponse()
}
