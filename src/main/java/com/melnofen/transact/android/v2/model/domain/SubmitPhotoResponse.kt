/*
 * Outcome of a photo submission: success with a URL, an error text, or a case where an email is
 * required.
 */
package com.melnofen.transact.android.v2.model.domain

sealed class SubmitPhotoResponse {
	data class Success(val url: String) : SubmitPhotoResponse()
	data class Error(val errorText: String) : SubmitPhotoResponse()
	object EmailRequired : SubmitPhotoResponse()
}
