/*
 * Describes one account decoded with kotlinx.serialization: hint, storedValue and count default to
 * null and may be missing from input, while every other property is required.
 */
package com.melnofen.transact.android.v2.idx.repository.accounts

import kotlinx.serialization.Serializable

@Serializable
data class Account
    (
    val id: String,
    val accountTypeId: String,
    val displayName: String,
    val icon: String,
    val hint: String? = null,
    val isFavorite: Boolean,
    val priority: Int,
    val status: String,
    val depositAllowed: Boolean,
    val accountTypeClassification: String,
    val storedValue: StoredValue? = null,
    val count: Count? = null
)
