package com.melnofen.transact.android.v2.dataControl.manager

import com.melnofen.transact.android.v2.dataControl.network.api.SubmitPhotoApi
import com.melnofen.transact.android.v2.model.domain.SubmitPhotoResponse
import com.melnofen.transact.android.v2.model.network.AddEmailRequestJson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * The errorEnum value that means no email is on file; addEmail submits one.
 */
private const val NO_EMAIL_ERROR = "NoEmail"

class SubmitPhotoManager @Inject constructor(
        private val api: SubmitPhotoApi
) {
    /**
     * Submits an email to the server for the purpose of receiving a submit photo link
     */
    fun addEmail(email: String): Completable = api.addSubmitPhotoEmail(AddEmailRequestJson(email)).ignoreElement()

    /**
     * Get a submit photo link from the server. If the user's email is not on file, the error will be NoEmail
     */
    fun getSubmitPhotoUrl(): Single<SubmitPhotoResponse> = api.getSubmitPhotoUrl()
            .map {
                // The order sets precedence: NoEmail beats error text, which beats a link. A
                // response with none of them makes the Single fail with IllegalStateException.
                when {
                    it.errorEnum == NO_EMAIL_ERROR -> SubmitPhotoResponse.EmailRequired
                    !it.errorText.isNullOrBlank() -> SubmitPhotoResponse.Error(it.errorText)
                    !it.photoAccessLink.isNullOrBlank() -> SubmitPhotoResponse.Success(it.photoAccessLink)
                    else -> throw IllegalStateException("Couldn't find link or error in submit photo response.")
                }
            }
}
