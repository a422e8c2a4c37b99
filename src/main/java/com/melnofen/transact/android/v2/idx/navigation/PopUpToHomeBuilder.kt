/*
 * Navigation options that pop back to Home, keeping Home itself because inclusive is left false.
 */
package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavOptionsBuilder

internal class PopUpToHomeBuilder : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(HomeNavRoute)
    }

}
