/*
 * Serializable navigation destination with no arguments, shared as a single object instance.
 */
package com.melnofen.transact.android.v2.idx.navigation

import kotlinx.serialization.Serializable

@Serializable
data object CredentialManagementNavRoute
