/*
 * Pops the held NavController's back stack when invoked, discarding popBackStack's Boolean result.
 */
package com.melnofen.transact.android.v2.idx.ui.moreInformation

import androidx.navigation.NavController

class MoreInfoScreenPopBackAction(
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        navController.popBackStack()
    }
}
