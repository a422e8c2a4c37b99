/*
 * Body returned by getCredentials: the credential list plus its paging counts.
 */
package com.melnofen.transact.android.v2.idx.repository.credentialsList

data class CredentialsResponse(
    val credentials: List<Credential>,
    val paging: Paging
)
