/*
 * Serializable site record holding identifiers, a banner image URL and a theme.
 */
package com.melnofen.transact.android.v2.idx.repository

import kotlinx.serialization.Serializable

@Serializable
data class Site(
    val id: String,
    val bannerImageURL: String,
    val slug: String,
    val theme: Theme
)
