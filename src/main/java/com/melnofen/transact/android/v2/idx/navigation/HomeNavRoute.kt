package com.melnofen.transact.android.v2.idx.navigation

import kotlinx.serialization.Serializable

/**
 * Has no arguments; every navigation here uses the same instance.
 */
@Serializable
data object HomeNavRoute
