/*
 * Holds one credential's display data as an immutable value that kotlinx.serialization can encode
 * and decode, with date-times kept as optional strings.
 */
package com.melnofen.transact.android.v2.idx.ui.model

import com.melnofen.transact.android.v2.idx.utils.CredentialIcon
import kotlinx.serialization.Serializable

/**
 * Serializing this class needs serializers for CredentialIcon and CardNumberUI too, since both
 * appear as property types.
 */
@Serializable
data class CredentialDetailUI(
    val id: String,
    val name: String,
    val type: String,
    val icon: CredentialIcon,
    val cardholderLostFlag: Boolean, // true: lost, false:found
    val overallStatus: String,
    val activationDateTime: String?,
    val expirationDateTime: String?,
    val lastActiveDateTime: String?,
    val priority: Int,
    val setCardHolderStateLost: Boolean,
    val setCardHolderStateFound: Boolean,
    val cardNumbers: List<CardNumberUI>
)
