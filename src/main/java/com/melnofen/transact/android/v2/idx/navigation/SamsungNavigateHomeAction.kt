/*
 * Navigates to Home by pushing it on top of the current back stack.
 */
package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavHostController

internal class SamsungNavigateHomeAction(private val navController: NavHostController) :
    () -> Unit {

    override fun invoke() {
        navController.navigate(HomeNavRoute)
    }

}
