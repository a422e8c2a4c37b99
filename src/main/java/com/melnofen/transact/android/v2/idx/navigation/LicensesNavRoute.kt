package com.melnofen.transact.android.v2.idx.navigation

import kotlinx.serialization.Serializable

/**
 * Open source licenses navigation route.
 */
@Serializable
data object LicensesNavRoute
