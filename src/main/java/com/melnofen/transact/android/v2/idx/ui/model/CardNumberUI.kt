/*
 * Pairs a card identifier with its display text, serializable with kotlinx.serialization.
 */
package com.melnofen.transact.android.v2.idx.ui.model

import kotlinx.serialization.Serializable

@Serializable
data class CardNumberUI(
    val id: String,
    val displayValue: String,
)
