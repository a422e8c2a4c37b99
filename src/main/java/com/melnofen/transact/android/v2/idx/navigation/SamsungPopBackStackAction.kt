/*
 * Goes back one screen by popping the top entry off the back stack.
 */
package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavHostController

internal class SamsungPopBackStackAction(private val navController: NavHostController) :
    () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }

}
