/*
 * Holds one credential record, where only credentialId is required and every other field defaults
 * to null or an empty list.
 */
package com.melnofen.transact.android.v2.idx.repository.mobileCredential

import kotlinx.serialization.Serializable

/**
 * With kotlinx serialization, fields that have defaults are optional, so decoding fails only when
 * credentialId is absent.
 */
@Serializable

data class Credential(
    val credentialId: String,
    val mobileCredentialId: String? = null,
    val enabled: Boolean?=null,
    val canUserEnable: Boolean?=null,
    val credentialValues: List<CredentialValue> = listOf(),
    val mobileCredentialDevice: MobileCredentialDevice? = null,
    val credentialIssuerType: String?=null
)
