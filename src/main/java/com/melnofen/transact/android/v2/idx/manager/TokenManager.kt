/*
 * Turns signed-in tokens into stored user state and drives the sign-in chain that follows. A
 * consumer-web token, acquired interactively or silently, is decoded by idxJWTDecoder into a User
 * and a UserToken. Both user tables are cleared and refilled, then a cardholder mapping is
 * created, institution info is replaced and processSiteFeatures runs. That step saves site
 * features and, when mobile credentials are enabled, silently acquires an MC token that is stored
 * next to the consumer-web token before the final success callback fires. checkAllTokensValidity
 * and the token getters read the same token table.
 */
package com.melnofen.transact.android.v2.idx.manager

import androidx.fragment.app.FragmentActivity
import com.melnofen.transact.android.v2.idx.authentication.IDXTransactAuthListener
import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.db.entities.InstitutionInfo
import com.melnofen.transact.android.v2.idx.db.entities.User
import com.melnofen.transact.android.v2.idx.db.entities.UserToken
import com.melnofen.transact.android.v2.idx.network.models.DecodedIDXAccessToken
import com.melnofen.transact.android.v2.idx.network.models.IdxJWTDecoder
import com.melnofen.transact.android.v2.idx.utils.APIResources
import com.melnofen.transact.android.v2.idx.utils.DispatcherProvider
import com.zalritor.transactauth.LogoutListener
import com.zalritor.transactauth.TransactAuthMSALException
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class TokenManager(
    internal val idxDatabase: IdxDatabase,
    internal val cardholderMappingManager: CardholderMappingManager,
    private val authManager: AuthManager,
    internal val idxAuthManager: IdxAuthManager,
    private val idxJWTDecoder: IdxJWTDecoder,
    internal val siteFeaturesManager: SiteFeaturesManager,
    internal val dataStoreManager: DataStoreManager
) {
    companion object {
        /**
         * Placeholder stored in User fields whose claim is absent from the decoded token.
         */
        const val UNKNOWN = "unknown"
    }

    /**
     * The return inside let exits the function itself, so the outer return never receives a value;
     * the suppression silences that warning.
     */
    @Suppress("UNREACHABLE_CODE")
    internal fun getUserFromTokenString(token: String): User {
        // Missing string claims become UNKNOWN, and a missing exp becomes the current time from
        // Date().time; customerNumber is passed through as decoded.
        return idxJWTDecoder
            .decode(token)
            .let { idxToken ->
                return User(
                    name = idxToken.name ?: UNKNOWN,
                    familyName = idxToken.familyName ?: UNKNOWN,
                    customerId = idxToken.customerId ?: UNKNOWN,
                    customerNumber = idxToken.customerNumber,
                    email = idxToken.email ?: UNKNOWN,
                    idp = idxToken.idp ?: UNKNOWN,
                    exp = idxToken.exp ?: Date().time,
                    issuerUserId = idxToken.issuerUserId ?: UNKNOWN
                )
            }
    }

    /**
     * Decodes the token again through getUserFromTokenString but keeps only customerId; the raw
     * token is stored, tagged with apiService to tell consumer-web and MC tokens apart.
     */
    internal fun getUserTokenFromTokenString(token: String, apiService: String): UserToken {
        val user = getUserFromTokenString(token = token)
        return UserToken(
            customerId = user.customerId,
            token = token, aPIService = apiService
        )
    }

    /**
     * Insert CW manually chosen token in local db
     */
    fun acquireCwTokenManuallyAndMcTokenSilently(
        institutionSlug: String,
        institutionInfo: InstitutionInfo,
        activity: FragmentActivity,
        onAuthCancel: () -> Unit,
        orgId: String,
        afterCwAndMcTokenSuccess: () -> Unit,
        viewModelScope: CoroutineScope,
        dispatcherProvider: DispatcherProvider,
        onCardHolderValidationError: () -> Unit,
        onGetFeaturesFailure: () -> Unit
    ) {
        // Interactive flow: onSuccess receives the token and account id, and a null token ends the
        // flow without calling any of the caller's callbacks.
        authManager.acquireToken(
            activity,
            orgId,
            IDXTransactAuthListener(onAuthCancel = onAuthCancel, onSuccess = { cwToken, accountId ->
                Timber.d("CW token acquired: ${cwToken != null}")
                cwToken?.let {
                    // Decoding and database writes run in a coroutine on dispatcherProvider.io(),
                    // so they are cancelled together with viewModelScope.
                    viewModelScope.launch(dispatcherProvider.io()) {
                        val user = getUserFromTokenString(token = cwToken)
                        val userToken = getUserTokenFromTokenString(
                            token = cwToken, apiService = APIResources.APIResource.CONSUMER_WEB.value
                        )

                        // Should clear previous users
                        idxDatabase.userDao().deleteAll()
                        // Users and tokens are cleared before inserting, so only the new user and
                        // its consumer-web token remain; any earlier MC token is dropped here and
                        // is stored again only if processSiteFeatures acquires one.
                        idxDatabase.userDao().deleteAllTokens()
                        idxDatabase.userDao().insertAll(user)
                        idxDatabase.userDao().insertOrUpdateUserToken(userToken)

                        // Institution info is replaced only after the mapping succeeds; on error,
                        // the user and token rows written above are left in place and only
                        // onCardHolderValidationError is called.
                        cardholderMappingManager.createCardholderMapping(
                            institutionSlug = institutionSlug,
                            onSuccess = {
                                idxDatabase.institutionInfoDao().deleteAll()
                                idxDatabase.institutionInfoDao().insertAll(institutionInfo)
                                processSiteFeatures(
                                    siteFeaturesManager = siteFeaturesManager,
                                    viewModelScope = viewModelScope,
                                    dispatcherProvider = dispatcherProvider,
                                    activity = activity,
                                    onAuthCancel = onAuthCancel,
                                    afterCwAndMcTokenSuccess = afterCwAndMcTokenSuccess,
                                    dataStoreManager = dataStoreManager,
                                    accountId = accountId.orEmpty(),
                                    onGetFeaturesFailure = onGetFeaturesFailure
                                )
                            },
                            onError = { onCardHolderValidationError() }
                        )
                    }
                }
            })
        )
    }

    /**
     * Insert CW silently acquired token in local db
     */
    fun acquireCwTokenSilentlyAndMcTokenSilently(
        institutionSlug: String,
        institutionInfo: InstitutionInfo,
        activity: FragmentActivity,
        onAuthCancel: () -> Unit,
        afterCwAndMcTokenSuccess: () -> Unit,
        viewModelScope: CoroutineScope,
        dispatcherProvider: DispatcherProvider,
        onCardHolderValidationError: () -> Unit,
        onGetFeaturesFailure: () -> Unit
    ) {
        // Unlike the manual flow, this one takes no orgId and starts the silent acquisition inside
        // an io coroutine; the steps after a token arrives are the same.
        viewModelScope.launch(dispatcherProvider.io()) {
            authManager.acquireTokenSilently(
                activity,
                IDXTransactAuthListener(onAuthCancel = onAuthCancel, onSuccess = { cwToken, accountId ->
                    Timber.d("CW token acquired: ${cwToken != null}")
                    cwToken?.let {
                        viewModelScope.launch(dispatcherProvider.io()) {
                            val user = getUserFromTokenString(token = cwToken)
                            val userToken = getUserTokenFromTokenString(
                                token = cwToken, apiService = APIResources.APIResource.CONSUMER_WEB.value
                            )

                            // Should clear previous users
                            idxDatabase.userDao().deleteAll()
                            idxDatabase.userDao().deleteAllTokens()
                            idxDatabase.userDao().insertAll(user)
                            idxDatabase.userDao().insertOrUpdateUserToken(userToken)

                            cardholderMappingManager.createCardholderMapping(
                                institutionSlug = institutionSlug,
                                onSuccess = {
                                    idxDatabase.institutionInfoDao().deleteAll()
                                    idxDatabase.institutionInfoDao().insertAll(institutionInfo)
                                    processSiteFeatures(
                                            siteFeaturesManager = siteFeaturesManager,
                                        viewModelScope = viewModelScope,
                                        dispatcherProvider = dispatcherProvider,
                                        activity = activity,
                                        onAuthCancel = onAuthCancel,
                                        afterCwAndMcTokenSuccess = afterCwAndMcTokenSuccess,
                                        dataStoreManager = dataStoreManager,
                                        accountId = accountId.orEmpty(),
                                        onGetFeaturesFailure = onGetFeaturesFailure
                                    )
                                },
                                onError = { onCardHolderValidationError() }
                            )
                        }
                    }
                })
            )
        }
    }

    /**
     * Acquire MC token silently
     */
    fun acquireMCTokenSilently(
        activity: FragmentActivity,
        onAuthCancel: () -> Unit,
        afterMCTokenSuccess: () -> Unit,
        viewModelScope: CoroutineScope,
        dispatcherProvider: DispatcherProvider,
        accountID: String?,
    ) {
        // The returned accountId is compared with the expected accountID, and any difference,
        // including an expected null against a returned "b", counts as a mismatch.
        idxAuthManager.acquireTokenSilently(
            activity,
            IDXTransactAuthListener(onAuthCancel = onAuthCancel, onSuccess = { mcToken, accountId ->
                Timber.d("MC token acquired: ${mcToken != null}")
                if (accountId != null && accountId != accountID) {
                    Timber.e("Account ID mismatch: expected $accountID but got $accountId")
                    // On a mismatch, every account except the returned one is removed; a removal
                    // error calls onAuthCancel, yet the MC token below is still stored.
                    idxAuthManager.removeAllExceptForAccountId(
                        accountId,
                        activity,
                        object : LogoutListener {
                            override fun onError(exception: TransactAuthMSALException?) {
                                Timber.e("Error removing account: ${exception?.errorMessage}")
                                onAuthCancel()
                            }

                            override fun onRemoved() {
                                Timber.d("Account removed")
                            }

                        })
                }
                mcToken?.let {
                    // insertOrUpdateUserToken adds the MC token beside the stored consumer-web
                    // token without clearing the table, and afterMCTokenSuccess runs inside this
                    // io coroutine rather than on the caller's thread.
                    viewModelScope.launch(dispatcherProvider.io()) {
                        val userToken = getUserTokenFromTokenString(
                            token = mcToken, apiService = APIResources.APIResource.MC.value
                        )

                        idxDatabase.userDao().insertOrUpdateUserToken(userToken)

                        afterMCTokenSuccess()
                    }
                }
            })
        )
    }

    /**
     * Returns false for an empty table or on the first token whose exp has passed, and true only
     * when all stored tokens are still valid.
     */
    fun checkAllTokensValidity(): Boolean {
        val list = idxDatabase.userDao().getAllTokens()
        if (list.isEmpty()) {
            return false
        }
        list.forEach { userToken ->
            val decodeToken = idxJWTDecoder.decode(userToken.token)
            val expDatetime = decodeToken.exp
            val now = Date()
            // exp is read as seconds: an exp of 1_700_000_000 becomes 1_700_000_000_000 ms. A
            // missing exp gives a time taken after now, so before(now) is false and the token
            // counts as valid.
            val checkDate = Date((expDatetime?.times(1000L)) ?: Date().time)
            if (checkDate.before(now)) {
                return false
            }
        }
        return true
    }

    /**
     * The stored consumer-web token, or null when none is stored.
     */
    fun getAccessToken(): String? =
        idxDatabase.userDao().getAllTokens()
            .find { it.aPIService == APIResources.APIResource.CONSUMER_WEB.value }?.token

    /**
     * MSAL keeps the refresh token itself; the app holds the claims of the stored consumer-web
     * token, whose exp tells whether a sign-in is still valid. Null when no token is stored.
     */
    fun getRefreshToken(): DecodedIDXAccessToken? = getAccessToken()?.let { idxJWTDecoder.decode(it) }
}

/**
 * Kotlin extension that wraps get site features API call,
 * mInstance token acquisition and some UI callbacks
 */
fun TokenManager.processSiteFeatures(
    siteFeaturesManager: SiteFeaturesManager,
    viewModelScope: CoroutineScope,
    dispatcherProvider: DispatcherProvider,
    activity: FragmentActivity,
    onAuthCancel: () -> Unit,
    afterCwAndMcTokenSuccess: () -> Unit,
    dataStoreManager: DataStoreManager,
    accountId: String,
    onGetFeaturesFailure: () -> Unit){
    //Use a coroutine IO to call Site Features API
    viewModelScope.launch(dispatcherProvider.io()) {
        // getSiteFeatures takes a success lambda and a failure lambda; only the failure lambda
        // calls onGetFeaturesFailure.
        siteFeaturesManager.getSiteFeatures(
            { siteFeaturesResponse ->
                //save feature to datastore
                viewModelScope.launch(dispatcherProvider.io()) {
                    // Saving runs in its own coroutine, alongside the MC acquisition below, so
                    // features may not yet be saved when the final success callback fires; a null
                    // response or null features skips the save.
                    siteFeaturesResponse?.features?.let { features ->
                        dataStoreManager.saveFeatures(features)
                    }
                }

                // GetSiteFeatures
                siteFeaturesResponse?.features?.let { features ->
                    //if MC feature is enabled, acquire tokens
                    if (features.mobileCredentialAndroidEnabled) {
                        // afterCwAndMcTokenSuccess is passed as the MC success callback, so the
                        // final callback waits until the MC token is stored.
                        acquireMCTokenSilently(
                            activity,
                            onAuthCancel,
                            afterCwAndMcTokenSuccess,
                            viewModelScope,
                            dispatcherProvider,
                            accountId
                        )
                        // Leaves the lambda so afterCwAndMcTokenSuccess is not also called
                        // directly below, which would run it twice.
                        return@getSiteFeatures
                    }
                }

                // Reached when the response or its features are null, or when mobile credentials
                // are disabled; no MC token is acquired in these cases.
                afterCwAndMcTokenSuccess()
            },
            {
                // Runs on the failure path, after the user, token and institution rows have
                // already been written.
                onGetFeaturesFailure()
            }
        )
    }
}
