package com.melnofen.transact.android.v2.idx.ui.model

import kotlinx.serialization.Serializable

/**
 * Defines valid IDX AccountStatus:
 *
 * [ACTIVE] - Funds added to Stored Value account are available for use.
 * [UPCOMING] - Funds added to Stored Value account are not active until DepositDate arrives.
 * [EXPIRED] - Funds added to Stored Value account are no longer available for use. These funds have been expired
 * by the backend system and removed from the account.
 */
@Serializable
enum class AccountStatus(
    val status: String
) {
    /**
     * Each status string equals its constant name, so serialized names and status values agree.
     */
    OPEN("OPEN"),
    ACTIVE("ACTIVE"),
    UPCOMING("UPCOMING"),
    EXPIRED("EXPIRED")
}
