/*
 * Sealed row type: either Active or Blocked, each holding name, icon and id.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

sealed class CredentialRow {
    data class Active(val name: String, val icon: String, val id: String) : CredentialRow()

    data class Blocked(val name: String, val icon: String, val id: String) : CredentialRow()

}
