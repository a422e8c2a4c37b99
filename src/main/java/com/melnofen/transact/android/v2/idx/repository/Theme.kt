/*
 * Serializable theme whose only content is one required Colors value.
 */
package com.melnofen.transact.android.v2.idx.repository

import kotlinx.serialization.Serializable

@Serializable
data class Theme(
    val colors: Colors,
)
