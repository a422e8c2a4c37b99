/*
 * Contract for loading one account's details and transactions for an account type.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.melnofen.transact.android.v2.idx.repository.accountdetails.AccountTransactionsResponse
import com.melnofen.transact.android.v2.idx.repository.accounts.AccountsResponse

interface AccountDetailManager {

    /**
     * Null means no usable details were returned.
     */
    suspend fun getAccountDetails(accountID: String):  AccountsResponse?

    suspend fun getAccountTransactions(
        accountTypeName: String,
        onGet: (data: AccountTransactionsResponse) -> Unit,
        onError: () -> Unit
    )

}
