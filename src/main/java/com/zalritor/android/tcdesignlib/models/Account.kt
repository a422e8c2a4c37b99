/*
 * Plain data class for one account; balance and state are kept as strings, not numbers.
 */
package com.zalritor.android.tcdesignlib.models

data class Account(
    val name: String,
    val balance: String,
    val state: String,
    val accountType: String
)
