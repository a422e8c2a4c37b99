/*
 * Pops one back-stack entry; popBackStack's return value is ignored.
 */
package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavHostController

class StoreValuePopBack(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
