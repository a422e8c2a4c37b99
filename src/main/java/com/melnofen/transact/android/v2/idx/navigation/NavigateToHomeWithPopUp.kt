/*
 * Navigates to Home and uses PopUpToHomeBuilder to clear every entry above the existing Home entry
 * first.
 */
package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavHostController

internal class NavigateToHomeWithPopUp(private val navController: NavHostController) : () -> Unit {

    override fun invoke() {
        navController.navigate(HomeNavRoute, PopUpToHomeBuilder())
    }

}
