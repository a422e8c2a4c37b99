/*
 * Data class for one entry in a Site's userOrganisations list, compared by all fields.
 */
package com.zalritor.android.tcdesignlib.models

data class UserOrganisation(
    val id: String,
    val name: String,
    val isTransactOwned: Boolean,
    val idpKey: String,
)
