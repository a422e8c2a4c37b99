/*
 * View types for the low-balance list: header row versus account row.
 */
package com.melnofen.transact.android.v2.ui.adapter

enum class LowBalanceAccountAdapterTypes {
    ACCOUNT_HEADER,
    ACCOUNT
}
