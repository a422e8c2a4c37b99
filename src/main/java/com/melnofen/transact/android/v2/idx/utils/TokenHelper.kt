/*
 * Looks up a stored token for an API resource through userDao, throwing TokenNotFoundException
 * when none matches.
 */
package com.melnofen.transact.android.v2.idx.utils

import com.melnofen.transact.android.v2.idx.db.IdxDatabase

class TokenHelper(val db: IdxDatabase) {

    suspend fun getToken(apiResources: APIResources.APIResource): String {
        // All tokens are loaded and filtered in memory; among duplicates the first match wins.
        val tokenEntity = db.userDao().getAllTokens().find {
            it.aPIService == apiResources.value
        } ?: throw TokenNotFoundException("Token Not found for api resource $apiResources")

        return tokenEntity.token
    }

    class TokenNotFoundException(message: String) : Exception(message)
}
