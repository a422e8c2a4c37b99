package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.PopUpToBuilder

/**
 * Builder for inclusive back stack pop.
 */
internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        // Also pops the target destination itself, not only entries above it.
        popUpToBuilder.inclusive = true
    }
}
