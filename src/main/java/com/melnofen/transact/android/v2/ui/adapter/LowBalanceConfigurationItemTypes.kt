/*
 * Names the row kinds a low-balance configuration list can show.
 */
package com.melnofen.transact.android.v2.ui.adapter

enum class LowBalanceConfigurationItemTypes {
    HEADER,
    AUTO_ADD_TOGGLE,
    ALERT_INPUT,
    THRESHOLD_AMOUNT,
    DELETE_BUTTON
}
