/*
 * Holds one account's display data as a serializable value, with optional stored-value and count
 * details alongside its type, status and label.
 */
package com.melnofen.transact.android.v2.idx.ui.model

import kotlinx.serialization.Serializable

@Serializable
 data class AccountUI(
     val id: String,
     val accountType: AccountTypeClassification,
     val accountStatus: AccountStatus,
     val displayName: String,
     val depositAllowed: Boolean,
     val accountTypeLabel: String,
     val storedValue: StoredValueUI?,
     val count: CountUI?
)
