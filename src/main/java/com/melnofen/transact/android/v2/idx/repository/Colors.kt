/*
 * Holds five serializable color strings: a primary value and its lighter, tint, shade and
 * transparent variants.
 */
package com.melnofen.transact.android.v2.idx.repository

import kotlinx.serialization.Serializable

@Serializable
data class Colors(
    val primary: String,
    val primaryLighter: String,
    val primaryTint: String,
    val primaryShade: String,
    val primaryTransparent: String,
)
