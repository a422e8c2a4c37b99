/*
 * Data class holding a site's identifiers and text, plus the user organisations it lists.
 */
package com.zalritor.android.tcdesignlib.models

data class Site(
    val id: String,
    val institutionId: String,
    val name: String,
    val description: String,
    val slug: String,
    val userOrganisations: List<UserOrganisation>,
)
