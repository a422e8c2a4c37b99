/*
 * User organisation model whose isTransactOwned flag may be null.
 */
package com.melnofen.transact.android.v2.idx.network.models

data class UserOrganisation(
    val id: String,
    val name: String,
    val isTransactOwned: Boolean?,
    val idpKey: String
)
