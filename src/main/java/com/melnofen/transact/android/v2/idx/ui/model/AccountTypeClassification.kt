package com.melnofen.transact.android.v2.idx.ui.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * [COUNT] - COUNT accounts track the quantities of purchased items credited (deposited) to the account and
 * allow subsequent deductions (transactions) from the account.
 *
 * [STORE_VALUE] - STORED_VALUE accounts track amounts of money credited (deposited) to the account and allow
 * subsequent deductions (transactions) from the account. Stored Value accounts are considered similar
 * to a cash account.
 *
 * [UPCOMING] - UPCOMING accounts track the quantities of purchased items credited (deposited) to the
 * account where the availability of these funds has a deposit date in the future. Upcoming accounts
 * typically do not allow subsequent deductions (transactions) from the account until the deposit date
 * arrives
 */
@Serializable
enum class AccountTypeClassification(val accountType: String) {
    COUNT("COUNT"),
    /**
     * SerialName makes this constant read and write as STORED_VALUE, matching accountType; without
     * it serialization would expect STORE_VALUE and reject that value.
     */
    @SerialName("STORED_VALUE")
    STORE_VALUE("STORED_VALUE"),
    UPCOMING("UPCOMING")
}
