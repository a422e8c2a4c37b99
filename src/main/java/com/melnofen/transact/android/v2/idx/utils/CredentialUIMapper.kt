/*
 * Converts a credential response into display records, one per mobile credential, with the owner's
 * customer id copied onto each of them.
 */
package com.melnofen.transact.android.v2.idx.utils

import com.melnofen.transact.android.v2.idx.mc.network.CredentialResponse

class CredentialUIMapper {
    /**
     * Maps a CredentialResponse object to a list of CredentialUI objects.
     *
     * @param credentialResponse The response object to map.
     * @return A list of CredentialUI objects.
     */
    fun mapToCredentialUI(credentialResponse: CredentialResponse): List<CredentialUI> {
        // Without an owner customer id nothing is mapped: the elvis return exits with an empty
        // list before any credential is read.
        val customerId = credentialResponse.credentialOwner?.customerId ?: return emptyList()
        val retrievedCustomerFirstName = credentialResponse.credentialOwner?.firstName ?: ""
        val retrievedCustomerLastName = credentialResponse.credentialOwner?.lastName ?: ""

        // Output keeps the order and count of mobileCredentials; a missing design gives empty
        // back-of-card text, and the wallet icon is left null here.
        return credentialResponse.mobileCredentials.map { credential ->
            CredentialUI(
                credentialId = credential.mobileCredentialId,
                backOfCardText = credential.mobileCredentialDesign?.backOfCardText ?: "",
                expiryDate = credential.card.cardNumberExpiryDateTime.toString(),
                obfuscatedCardNumber = credential.obfuscatedCardNumber,
                deviceId = credential.deviceId,
                customerID = customerId,
                oemType = credential.oemType,
                deviceType = getDeviceTypeForDisplay(credential),
                encodedWalletIcon = null
            )
        }
    }


}
