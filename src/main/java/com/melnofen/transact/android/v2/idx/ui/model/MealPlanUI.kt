/*
 * Holds one meal-plan transaction as display-ready strings, so it can go wherever an
 * ITransactionUI is expected, such as a transaction list.
 */
package com.melnofen.transact.android.v2.idx.ui.model

import com.melnofen.transact.android.v2.idx.viewmodels.ITransactionUI

data class MealPlanUI(
    val mealPlanBalance: String,
    val amount: String,
    val credentialTypeName: String?,
    val debitCredit: DebitCredit,
    val description: String,
    val date: String,
    val time: String,
    val postDateTime: String
) : ITransactionUI
