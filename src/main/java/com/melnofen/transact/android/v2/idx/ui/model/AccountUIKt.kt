/*
 * Derives display strings from an AccountUI: a balance picked by account type, and the status name
 * in uppercase.
 */
@file:JvmName("AccountUIKt")

package com.melnofen.transact.android.v2.idx.ui.model

val AccountUI.accountBalanceUIValue: String
    get() = when (accountType) {
        // If storedValue is null, toString on the null result returns the text "null".
        AccountTypeClassification.STORE_VALUE -> storedValue?.balance.toString()
        AccountTypeClassification.COUNT -> count?.balance.toString()
        AccountTypeClassification.UPCOMING -> ""
    }

val AccountUI.accountStatusUIValue: String
    get() = accountStatus.name.uppercase()
