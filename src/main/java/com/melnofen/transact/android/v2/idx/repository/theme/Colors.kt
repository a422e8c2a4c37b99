/*
 * Serializable theme palette of five color strings: a primary color and four variants of it.
 */
package com.melnofen.transact.android.v2.idx.repository.theme

import kotlinx.serialization.Serializable

@Serializable
data class Colors(
    val primary: String,
    val primaryLighter: String,
    val primaryTint: String,
    val primaryShade: String,
    val primaryTransparent: String
)
