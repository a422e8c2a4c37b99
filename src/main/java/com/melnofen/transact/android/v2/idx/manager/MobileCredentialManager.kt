/*
 * Declares the suspend operations that deliver an image string or credential response through
 * success and error callbacks instead of return values.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.melnofen.transact.android.v2.idx.mc.network.CredentialResponse

interface MobileCredentialManager {
    suspend fun getImage(imageId: String, imageHash: String, onSuccess: (base64ImageString: String) -> Unit, onError: () -> Unit)
    suspend fun getMobileCredentials(deviceId: String, onSuccess: (MobileCredential: CredentialResponse?) -> Unit, onError: () -> Unit)
}
