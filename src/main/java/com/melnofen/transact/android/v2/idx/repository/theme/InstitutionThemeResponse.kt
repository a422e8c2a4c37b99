/*
 * Carries institution and site names, slugs, banner URL and theme.
 */
package com.melnofen.transact.android.v2.idx.repository.theme

import kotlinx.serialization.Serializable

/**
 * Fields have no defaults, so decoding needs every key present.
 */
@Serializable
data class InstitutionThemeResponse(
    val id: String,
    val institutionSlug: String,
    val siteSlug: String,
    val institutionName: String,
    val siteName: String,
    val siteBannerImageURL: String,
    val theme: Theme,
)
