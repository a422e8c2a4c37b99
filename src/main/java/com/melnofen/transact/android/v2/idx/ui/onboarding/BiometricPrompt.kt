/*
 * Sealed biometric prompt model whose one case, Show, carries an API resource and a token.
 */
package com.melnofen.transact.android.v2.idx.ui.onboarding

import com.melnofen.transact.android.v2.idx.utils.APIResources

sealed class BiometricPrompt {
    data class Show(val apiResource: APIResources.APIResource, val token: String) : BiometricPrompt()
}
