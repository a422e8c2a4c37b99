/*
 * Fetches an institution's theme through cwApiManager and returns its primary colour hex code, or
 * null when no usable theme comes back. The API call is wrapped by cwApiManager.handle, and its
 * result state is then mapped to either the colour or null.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.melnofen.transact.android.v2.idx.repository.theme.InstitutionThemeAPI
import com.melnofen.transact.android.v2.idx.repository.theme.InstitutionThemeResponse

class ThemeManager constructor(
    private val api: InstitutionThemeAPI,
    private val cwApiManager: CwApiManager
) {
    suspend fun getPrimaryColorHexCode(
        institutionSlug: String,
        siteSlug: String,
    ): String?  {
        val result = cwApiManager.handle {
            api.getTheme(
                institutionSlug = institutionSlug,
                siteSlug = siteSlug
            )
        }

        // The success branch assumes data is an InstitutionThemeResponse and reads
        // theme.colors.primary from it.
        return when (result) {
            is CwApiManager.ApiResponseState.HttpFailure.Failure,
            is CwApiManager.ApiResponseState.HttpFailure.HttpFailureGeneralError,
            is CwApiManager.ApiResponseState.HttpFailure.HttpFailureJSONParsingError,
            is CwApiManager.ApiResponseState.HttpFailure.HttpFailureResponseBodyNull,
            is CwApiManager.ApiResponseState.HttpError.HttpErrorGeneralError,
            is CwApiManager.ApiResponseState.HttpError.HttpErrorJSONParsingError,
            is CwApiManager.ApiResponseState.HttpSuccess.HttpSuccessResponseBodyNull -> {
                // The listed failure, error and empty-body states all give null, so a caller
                // cannot tell why the colour is missing.
                null
            }

            is CwApiManager.ApiResponseState.HttpSuccess.Success<*> -> {
                (result.data as InstitutionThemeResponse).theme.colors.primary
            }
        }
    }
}
