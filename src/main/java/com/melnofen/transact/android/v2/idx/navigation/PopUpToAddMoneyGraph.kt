package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavOptionsBuilder

/**
 * Builder for clearing the entire add money graph from the back stack.
 */
internal object PopUpToAddMoneyGraph : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        // Removes the graph entry too, so its scoped ViewModel is cleared.
        navOptionsBuilder.popUpTo("add_money_graph", PopUpToInclusive)
    }
}
