/*
 * One card number of a credential: its id and display value.
 */
package com.melnofen.transact.android.v2.idx.repository.credentialsList

data class CardNumber(
    val id: String,
    val displayValue: String
)
