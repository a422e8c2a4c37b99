/*
 * Holds one transaction's values as strings, plus a nullable credential type name and a
 * DebitCredit, exposed as an ITransactionUI.
 */
package com.melnofen.transact.android.v2.idx.ui.model

import com.melnofen.transact.android.v2.idx.viewmodels.ITransactionUI

/**
 * As a data class, two instances with all fields equal compare equal.
 */
data class TransactionUI(
    val accountBalance: String,
    val amount: String,
    val credentialTypeName: String?,
    val currencyCode: String,
    val debitCredit: DebitCredit,
    val description: String,
    val date: String,
    val time: String,
    val postDateTime: String
): ITransactionUI
