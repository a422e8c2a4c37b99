/*
 * Contract for loading an institution site's accounts asynchronously, with results and failures
 * reported through callbacks rather than returned.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.melnofen.transact.android.v2.idx.repository.accounts.Account

interface IAccountsManager {
    suspend fun getAccounts(
        institutionSlug: String,
        siteSlug: String,
        onAccountsLoaded: (accounts: List<Account>?) -> Unit,
        onError: (errorMessage: String) -> Unit,
    )
}
