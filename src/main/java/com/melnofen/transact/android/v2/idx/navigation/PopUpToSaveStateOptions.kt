/*
 * Makes popUpTo remove its target destination too, and saves the popped entries' state.
 */
package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.PopUpToBuilder

object PopUpToSaveStateOptions : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
        builder.saveState = true
    }
}
