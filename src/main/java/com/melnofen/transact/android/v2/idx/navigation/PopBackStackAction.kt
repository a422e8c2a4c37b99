/*
 * Goes back one screen by popping the top entry off the controller's back stack.
 */
package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavHostController

internal class PopBackStackAction(private val navController: NavHostController) :
    () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }

}
