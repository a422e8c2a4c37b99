/*
 * Site model that links to its institution by id; description and userOrganisations may be null.
 */
package com.melnofen.transact.android.v2.idx.network.models

data class Site(
    val id: String,
    val institutionId: String,
    val name: String,
    val description: String?,
    val slug: String,
    val userOrganisations: List<UserOrganisation>?,
)
