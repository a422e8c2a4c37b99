/*
 * Serializable add-money review destination with no arguments, so one shared object serves every
 * navigation to it.
 */
package com.melnofen.transact.android.v2.idx.navigation

import kotlinx.serialization.Serializable

@Serializable
data object AddMoneyReviewRoute
