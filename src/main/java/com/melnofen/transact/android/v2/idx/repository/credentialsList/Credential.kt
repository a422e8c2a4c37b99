/*
 * Describes one credential listed for a user, with lost flags, overall status, optional date-time
 * strings, a priority and its card numbers.
 */
package com.melnofen.transact.android.v2.idx.repository.credentialsList

data class Credential(
    val id: String,
    val name: String,
    val type: String,
    val icon: String,
    val cardholderLostFlag: Boolean,
    val overallStatus: String,
    val activationDateTime: String?,
    val expirationDateTime: String?,
    val lastActiveDateTime: String?,
    val priority: Int,
    val setCardHolderStateLost: Boolean,
    val setCardHolderStateFound: Boolean,
    val cardNumbers: List<CardNumber>
)
