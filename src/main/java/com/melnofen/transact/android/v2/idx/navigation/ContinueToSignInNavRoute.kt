/*
 * Serializable navigation destination with no arguments that also carries a constant route string.
 */
package com.melnofen.transact.android.v2.idx.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ContinueToSignInNavRoute {
    const val ROUTE = "continue_to_sign_in"

}
