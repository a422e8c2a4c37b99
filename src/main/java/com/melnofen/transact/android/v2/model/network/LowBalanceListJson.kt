/*
 * Decodes a JSON object whose "Accounts" array becomes the list of low-balance account entries.
 */
package com.melnofen.transact.android.v2.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LowBalanceListJson(
    @SerialName("Accounts")
    val lowBalanceAccounts: List<LowBalanceAccountJson>
)
