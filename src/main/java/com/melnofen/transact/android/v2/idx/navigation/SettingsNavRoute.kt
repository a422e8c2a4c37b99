package com.melnofen.transact.android.v2.idx.navigation

import kotlinx.serialization.Serializable

/**
 * Settings screen navigation route.
 */
@Serializable
data object SettingsNavRoute
