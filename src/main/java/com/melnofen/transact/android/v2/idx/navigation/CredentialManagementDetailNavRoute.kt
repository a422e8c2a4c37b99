/*
 * Serializable navigation destination whose only argument is one string id.
 */
package com.melnofen.transact.android.v2.idx.navigation

import kotlinx.serialization.Serializable

@Serializable
data class CredentialManagementDetailNavRoute(
    val id: String
)
