/*
 * Maps a BBException to a localized title and message drawn from string resources. The two methods
 * are independent and can be called in either order.
 */
package com.melnofen.transact.android.v2.transform

import android.content.res.Resources
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.dataControl.network.BBException
import javax.inject.Inject

class LoginErrorTransformer @Inject constructor(
    val res: Resources)
{

    fun getTitle(error: BBException) : String {
        return when {
            error is BBException.UnknownError -> res.getString(R.string.title_unknown_error)
            error is BBException.NetworkError -> res.getString(R.string.title_network_error)
            error is BBException.ServerError -> res.getString(R.string.title_server_error)
            // RegionMissMatchError shares the unknown-error title, and getMessage likewise gives
            // it the unknown-error login message.
            error is BBException.RegionMissMatchError -> res.getString(R.string.title_unknown_error)
            else -> res.getString(R.string.title_generic_error)
        }
    }

    fun getMessage(error: BBException) : String {
        return when {
            error is BBException.UnknownError -> res.getString(R.string.message_unkown_error_login)
            error is BBException.RegionMissMatchError -> res.getString(R.string.message_unkown_error_login)
            error is BBException.NetworkError -> res.getString(R.string.message_network_error_login)
            // A server error prefers the message from its response body. Only when the body or its
            // message is null does it fall back to the generic server-error string.
            error is BBException.ServerError -> error.body?.message ?: res.getString(R.string.message_server_error_login)
            else -> res.getString(R.string.title_generic_error)
        }
    }

}
