/*
 * The outcome of loading widget accounts: a list on success, or one of two failure singletons that
 * keep an invalid refresh token apart from other errors.
 */
package com.melnofen.transact.android.v2.dataControl.manager

import com.melnofen.transact.android.v2.model.domain.WidgetAccount

sealed class WidgetAccountsResult {
    data class Success(val accounts: List<WidgetAccount>) : WidgetAccountsResult()
    object Error : WidgetAccountsResult()
    object RefreshTokenInvalid : WidgetAccountsResult()
}
