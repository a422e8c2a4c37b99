/*
 * Contract for loading one credential's details and for retiring it or marking it lost or found.
 * Each is a suspend call that reports through success and error callbacks.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.melnofen.transact.android.v2.idx.repository.credentialsList.CredentialsResponse

interface CredentialDetailManager {
    suspend fun getCredentialInfo(id: String, onSuccess: (CredentialsResponse) -> Unit, onError: () -> Unit)
    suspend fun retireCredential(credentialId: String, customerID: String, onSuccess: () -> Unit, onError: () -> Unit)
    suspend fun markAsLost(id: String, onSuccess: () -> Unit, onError: () -> Unit)
    suspend fun markAsFound(id: String, onSuccess: () -> Unit, onError: () -> Unit)
}
