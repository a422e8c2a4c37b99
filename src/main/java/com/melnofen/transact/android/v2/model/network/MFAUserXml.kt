package com.melnofen.transact.android.v2.model.network

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Only MfaAttemptsRemaining is required; the other two elements may be absent and then stay null.
 */
@Root
data class MFAUserXml (
    @Element(name = "AuthenticatorInformation", required = false)
    val authenticatorUrl: String? = null,
    @Element(name = "MfaAttemptsRemaining")
    val mfaAttemptsRemaining: Int,
    @Element(name = "OneTimeToken", required = false)
    val oneTimeToken: String? = null
)
