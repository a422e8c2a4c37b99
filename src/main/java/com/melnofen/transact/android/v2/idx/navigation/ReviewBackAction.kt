package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavHostController
import com.melnofen.transact.android.v2.idx.viewmodels.AccountTopUpViewModel

/**
 * Action to dismiss the flow and return to the appropriate starting point.
 */
internal class ReviewBackAction(
    private val viewModel: AccountTopUpViewModel,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        val source = viewModel.flowSource.value
        if (source == "account_detail_screen") {
            // Inclusive pop removes every add-money screen and the graph-scoped ViewModel,
            // returning to whatever preceded the graph.
            navController.popBackStack("add_money_graph", inclusive = true)
        } else {
            // The add-money screens and the graph-scoped ViewModel go before Home is shown.
            navController.navigate(HomeNavRoute, PopUpToAddMoneyGraph)
        }
    }
}
