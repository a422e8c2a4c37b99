/*
 * Serializable record pairing a value string with its issuance type and retired flag.
 */
package com.melnofen.transact.android.v2.idx.repository.mobileCredential

import kotlinx.serialization.Serializable

@Serializable
data class CredentialValue(
    val issuanceType: String,
    val value: String,
    val retiredFlag: Boolean
)
