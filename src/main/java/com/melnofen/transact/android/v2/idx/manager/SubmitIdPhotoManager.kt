/*
 * Declares suspend operations that report through callbacks, with a separate callback for HTTP 422
 * errors that carries an optional message.
 */
package com.melnofen.transact.android.v2.idx.manager

interface SubmitIdPhotoManager {
    suspend fun getUrl(
        onSuccess: (String) -> Unit,
        onError: () -> Unit,
        on422Error: (errorMessage: String?) -> Unit
    )
    suspend fun updateEmailForPhotoSubmission(
        email: String,
        onSuccess: (email: String) -> Unit,
        onError: () -> Unit,
        on422Error: (errorMessage: String?) -> Unit
    )
}
