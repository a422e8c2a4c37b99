/*
 * Pairs an owner, null when absent from the JSON, with a required credential list.
 */
package com.melnofen.transact.android.v2.idx.mc.network

import kotlinx.serialization.Serializable

@Serializable
data class CredentialResponse(
    val credentialOwner: CredentialOwner? = null,
    val mobileCredentials: List<MobileCredential>
)
