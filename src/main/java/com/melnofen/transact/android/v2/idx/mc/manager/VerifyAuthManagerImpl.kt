/*
 * Checks MC authorization for the stored institution and, on success, copies the customer id
 * returned by the server onto the first stored user. It returns a sealed result instead of using
 * callbacks. It catches nothing, so exceptions from the token, database and network calls reach
 * the caller.
 */
package com.melnofen.transact.android.v2.idx.mc.manager

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.mc.network.VerifyAuthResponse
import com.melnofen.transact.android.v2.idx.mc.network.api.MCAuthAPI
import com.melnofen.transact.android.v2.idx.network.AuthenticatedAPIProvider
import com.melnofen.transact.android.v2.idx.utils.APIResources
import com.melnofen.transact.android.v2.idx.utils.TokenHelper

class VerifyAuthManagerImpl(
    private val provider: AuthenticatedAPIProvider,
    private val db: IdxDatabase,
    private val tokenHelper: TokenHelper
) : VerifyAuthManager {

    private fun getInstitutionId(): String = db.institutionInfoDao().getAll()[0].institutionId

    override suspend fun verifyAuth(): VerifyAuthManager.VerifyAuthResult {
        val token = tokenHelper.getToken(APIResources.APIResource.MC)
        val api = provider.api(token, MCAuthAPI::class.java)
        // The institution id is trimmed before use. An empty institution table throws here.
        val response = api.verifyAuth(getInstitutionId().trim())
        if (response.isSuccessful) {
            val successBody = response.body() as VerifyAuthResponse
            // An empty user table gives an Error result rather than an exception. The user's
            // customerId is the key for the update below.
            val user = db.userDao().getAll().firstOrNull()
                ?: return VerifyAuthManager.VerifyAuthResult.Error("User not found")
            // Store the customer id returned by the server as the user's customer UUID
            successBody.customerSummary?.customerId?.let { customerUUID ->
                db.userDao().updateCustomerUUID(customerUUID, user.customerId)
            }
            return VerifyAuthManager.VerifyAuthResult.Success(successBody)
        } else {
            // The raw error body text is returned as is, falling back to the HTTP status message
            // when there is no body.
            return VerifyAuthManager.VerifyAuthResult.Error(response.errorBody()?.string() ?: response.message())
        }
    }
}
