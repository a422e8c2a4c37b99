/*
 * Navigation options that pop up to Home and keep Home, as the no-user redirect needs.
 */
package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavOptionsBuilder

internal class PopUpToHomeRetryBuilder : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(HomeNavRoute)
    }
}
