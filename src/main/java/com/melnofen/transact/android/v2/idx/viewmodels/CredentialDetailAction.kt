/*
 * Commands a credential detail screen can send to its view model, each carrying the credential id.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

sealed class CredentialDetailAction : IDXAction {
    data class GetCredentialInfo(val id: String) : CredentialDetailAction()
    data class MarkAsFound(val id: String) : CredentialDetailAction()
    data class MarkAsLost(val id: String) : CredentialDetailAction()
}
