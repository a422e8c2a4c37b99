/*
 * Navigates to Home by pushing it onto the back stack, leaving earlier entries in place.
 */
package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavHostController

internal class NavigateHomeAction (private val navController: NavHostController) :
    () -> Unit {

    override fun invoke() {
        navController.navigate(HomeNavRoute)
    }

}
