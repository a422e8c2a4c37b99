/*
 * Serializable wrapper holding one list of SiteDTO entries under the key sites.
 */
package com.melnofen.transact.android.v2.idx.repository

import kotlinx.serialization.Serializable

@Serializable
data class SitesResponse(
    val sites: List<SiteDTO>,
)
