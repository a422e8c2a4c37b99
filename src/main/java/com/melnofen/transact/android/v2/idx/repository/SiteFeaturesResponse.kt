/*
 * Serializable object carrying an institution, a site and features, all three non-null.
 */
package com.melnofen.transact.android.v2.idx.repository

import kotlinx.serialization.Serializable

@Serializable
data class SiteFeaturesResponse(
	val institution: Institution,
	val site: Site,
	val features: Features,
)
