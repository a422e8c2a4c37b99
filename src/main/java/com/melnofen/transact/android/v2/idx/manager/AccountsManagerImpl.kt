/*
 * Fetches a site's accounts with a consumer web token and reports the outcome through callbacks
 * instead of a return value. getAccounts builds an AccountsAPI client from the provider with that
 * token, calls it with the two slugs, and routes the result to onAccountsLoaded or onError.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.repository.accounts.Account
import com.melnofen.transact.android.v2.idx.repository.accounts.AccountsAPI
import com.melnofen.transact.android.v2.idx.utils.APIResources
import com.melnofen.transact.android.v2.idx.utils.TokenHelper

class AccountsManagerImpl(
    private val provider: AuthenticatedAPIProvider,
    private val tokenHelper: TokenHelper
) : IAccountsManager {

    override suspend fun getAccounts(
        institutionSlug: String,
        siteSlug: String,
        onAccountsLoaded: (response: List<Account>?) -> Unit,
        onError: (errorMsg: String) -> Unit
    ) {
        val authToken = tokenHelper.getToken(APIResources.APIResource.CONSUMER_WEB)
        val accountsAPI = provider.api(authToken, AccountsAPI::class.java)
        val accountsResponse = accountsAPI.getAccounts(institutionSlug, siteSlug)
        if (accountsResponse.isSuccessful) {
            // A successful response with no body, or with no accounts list, is passed on as null
            // rather than as an empty list.
            onAccountsLoaded(accountsResponse.body()?.accounts)
        } else {
            // A missing or empty error body becomes an empty message.
            onError(accountsResponse.errorBody()?.string().orEmpty())
        }
    }
}
