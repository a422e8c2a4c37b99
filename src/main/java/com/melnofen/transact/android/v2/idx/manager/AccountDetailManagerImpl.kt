/*
 * Loads account details and account transactions through API instances built on each call with a
 * CONSUMER_WEB token. Institution slugs come from the first institution-info row in the local
 * database, so that table must have at least one row before either call. getAccountDetails returns
 * the body or null. getAccountTransactions routes its request through cwApiManager.handle and
 * reports the result only through the onGet and onError callbacks.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.manager.CwApiManager.ApiResponseState
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.repository.accountdetails.AccountDetailAPI
import com.melnofen.transact.android.v2.idx.repository.accountdetails.AccountTransactionsResponse
import com.melnofen.transact.android.v2.idx.repository.accounts.AccountsResponse
import com.melnofen.transact.android.v2.idx.utils.APIResources.APIResource.CONSUMER_WEB
import com.melnofen.transact.android.v2.idx.utils.TokenHelper
import org.koin.core.component.KoinComponent
import timber.log.Timber

class AccountDetailManagerImpl(
    private val db: IdxDatabase,
    private val tokenHelper: TokenHelper,
    private val environmentManager: EnvironmentManager,
    private val provider: AuthenticatedAPIProvider,
    private val cwApiManager: CwApiManager,
) : KoinComponent, AccountDetailManager {


    override suspend fun getAccountDetails(accountID: String): AccountsResponse? {
        // Only checks for null, throwing IllegalArgumentException; the environment value itself is
        // not used afterwards.
        environmentManager.currentEnvironment
            ?: throw IllegalArgumentException("Environment not set")
        val token = tokenHelper.getToken(CONSUMER_WEB)
        val api = provider.api(
            token = token,
            klass = AccountDetailAPI::class.java
        )

       // getAll() runs twice, once per slug, and indexing [0] throws if the table is empty.
       val response = api.getAccountDetails(
            db.institutionInfoDao().getAll()[0].institutionSlug,
           db.institutionInfoDao().getAll()[0].siteSlug
        )
        // A non-2xx status gives null, and so can a successful response whose body is empty.
        return  if (response.isSuccessful) {
            response.body()
        } else {
            null
        }
    }

    override suspend fun getAccountTransactions(
        accountTypeName: String,
        onGet: (data: AccountTransactionsResponse) -> Unit,
        onError: () -> Unit
    ) {
        // This local TokenHelper over db shadows the injected tokenHelper for this method.
        val tokenHelper = TokenHelper(db)
        val token = tokenHelper.getToken(CONSUMER_WEB)
        val api = provider.api(
            token = token,
            klass = AccountDetailAPI::class.java
        )
        // The call runs inside handle, which yields an ApiResponseState instead of a raw response.
        val state = cwApiManager.handle {
            api.getAccountTransactions(
                db.institutionInfoDao().getAll()[0].institutionSlug,
                accountTypeName
            )
        }
        Timber.d("Response: $state")
        when (state) {
            is ApiResponseState.HttpError,
            is ApiResponseState.HttpFailure,
            -> {
                onError()
                return
            }
            is ApiResponseState.HttpSuccess -> {
                when (state) {
                    // A success with no body is reported as an error, not passed to onGet.
                    ApiResponseState.HttpSuccess.HttpSuccessResponseBodyNull -> {
                        onError()
                        return
                    }

                    is ApiResponseState.HttpSuccess.Success<*> -> {
                        // Success is star-projected, so the payload type is checked at run time.
                        // Any value that is not an AccountTransactionsResponse goes to onError.
                        when (val data = state.data) {
                            is AccountTransactionsResponse -> {
                                onGet(data)
                                return
                            }
                            else -> {
                                onError()
                                return
                            }
                        }
                    }
                }
            }
        }


    }

}
