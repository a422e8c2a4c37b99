/*
 * Serializable navigation route carrying an institution's id, name and slug, with a companion
 * string constant.
 */
package com.melnofen.transact.android.v2.idx.navigation

import kotlinx.serialization.Serializable

@Serializable
data class SitesNavRoute(
    val institutionId: String,
    val institutionName: String,
    val institutionSlug: String,
) {
    companion object {
        /**
         * A companion constant, so it is never part of the route's serialized arguments.
         */
        const val ROUTE = "sites"
    }
}
