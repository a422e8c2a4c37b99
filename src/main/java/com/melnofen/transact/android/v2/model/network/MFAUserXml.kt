/*
 * Maps an MFA user XML element, where only MfaAttemptsRemaining is required and the authenticator
 * and one-time token fall back to null when absent.
 */
package com.melnofen.transact.android.v2.model.network

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root
data class MFAUserXml (
    @field:Element(name = "AuthenticatorInformation", required = false) @param:Element(name = "AuthenticatorInformation", required = false)
    val authenticatorUrl: String? = null,
    @field:Element(name = "MfaAttemptsRemaining") @param:Element(name = "MfaAttemptsRemaining")
    val mfaAttemptsRemaining: Int,
    @field:Element(name = "OneTimeToken", required = false) @param:Element(name = "OneTimeToken", required = false)
    val oneTimeToken: String? = null
)
