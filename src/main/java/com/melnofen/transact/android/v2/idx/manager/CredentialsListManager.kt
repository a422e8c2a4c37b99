/*
 * Contract for a suspend call that hands a CredentialsResponse to onGet or otherwise calls
 * onError.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.melnofen.transact.android.v2.idx.repository.credentialsList.CredentialsResponse

interface CredentialsListManager {
    suspend fun getCredentialsList(onGet: (CredentialsResponse) -> Unit, onError: () -> Unit)
}
