/*
 * Serializable organization record; isTransactOwned defaults to false when absent, but an explicit
 * null stays null.
 */
package com.melnofen.transact.android.v2.idx.repository

import kotlinx.serialization.Serializable

@Serializable
data class UserOrganization(
    val id: String,
    val name: String,
    val isTransactOwned: Boolean? = false,
    val idpKey: String
)
