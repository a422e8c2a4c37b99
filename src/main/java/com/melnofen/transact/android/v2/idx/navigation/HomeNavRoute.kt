package com.melnofen.transact.android.v2.idx.navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Has no arguments; every navigation here uses the same instance. Its route is "home", the start
 * destination of the main graph.
 */
@Serializable
@SerialName("home")
data object HomeNavRoute
