/*
 * Holds one site's fields for kotlinx.serialization; only description and userOrganizations may be
 * null.
 */
package com.melnofen.transact.android.v2.idx.repository

import kotlinx.serialization.Serializable

@Serializable
data class SiteDTO (
	val id: String,
	val institutionId: String,
	val name: String,
	val description: String?,
	val slug: String,
	val userOrganizations: List<UserOrganization>?
)
