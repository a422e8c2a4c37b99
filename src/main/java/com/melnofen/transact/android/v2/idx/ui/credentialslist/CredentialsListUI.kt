package com.melnofen.transact.android.v2.idx.ui.credentialslist

import com.melnofen.transact.android.v2.idx.repository.credentialsList.CredentialsResponse

/**
 * A Data Class for UI representation of the Credentials list.
 *
 * @property list - A sequential list of credential rows (UI Entities).
 *
 * This Data Class serves as a UI model that may be derived by the business layer for any instance
 * in which a list of active and blocked credentials are represented.  Each item of the list is built
 * from a credential of the Credentials Response.  It labels the data by the sub class type to
 * describe the UI state of each row.
 * */
data class CredentialsListUI(
    val list: List<CredentialRow>
) {
    companion object {
        /**
         * Parse the Credentials Response repo to Credentials UI.
         *
         * @param credentialsResponse Response object.
         *
         * @return [CredentialsListUI] The UI screen state.
         * */
        fun from(
            credentialsResponse: CredentialsResponse
        ): CredentialsListUI {
            // Order is kept, so each row sits at the same index as its credential in the response.
            // An empty credentials list gives an empty UI list.
            val listRow =
                credentialsResponse.credentials.map { credential ->
                    if (credential.overallStatus == "ACTIVE") {
                        CredentialRow.Active(
                            credential.name,
                            credential.icon,
                            credential.id
                        )
                    } else {
                        CredentialRow.Blocked(
                            credential.name,
                            credential.icon,
                            credential.id
                        )
                    }
                }
            return CredentialsListUI(listRow)
        }
    }
}
