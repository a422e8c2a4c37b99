/*
 * Wraps a credential list; decoding input without credentials yields an empty list.
 */
package com.melnofen.transact.android.v2.idx.repository.mobileCredential

import kotlinx.serialization.Serializable

@Serializable
data class IdxCredentialsResponse (
    val credentials: List<Credential> = emptyList()
)
