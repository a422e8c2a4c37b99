/*
 * Shows the enter-amount step of the add-money flow. It reads the account and flow source from the
 * typed route and gets an AccountTopUpViewModel scoped to the "add_money_graph" back stack entry.
 * Because of that scope, the review screen later receives the same instance. The route values are
 * pushed into that ViewModel before the screen is wired to its next, cancel and up actions.
 */
package com.melnofen.transact.android.v2.idx.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.melnofen.transact.android.v2.idx.ui.addMoney.AddMoneyEnterAmountScreen
import com.melnofen.transact.android.v2.idx.viewmodels.AccountTopUpViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Content composable for the enter amount screen.
 * 
 * Retrieves the shared ViewModel and route parameters internally.
 *
 * @param navController The navigation controller.
 */
internal class AddMoneyEnterAmountContent(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Extract route data internally
        val route = backStackEntry.toRoute<AddMoneyEnterAmountRoute>()
        val account = route.account
        val flowSource = route.flowSource

        // Get NavGraph entry for ViewModel scoping
        val parentEntry = remember(navController) {
            // getBackStackEntry throws if no "add_money_graph" entry is on the back stack, so this
            // destination must be reached inside that graph.
            navController.getBackStackEntry("add_money_graph")
        }

        // Get navigation-scoped ViewModel
        val viewModel: AccountTopUpViewModel = koinViewModel(viewModelStoreOwner = parentEntry)

        viewModel.setAccount(account)
        // These setters run during composition, so they are called again on each recomposition.
        // ReviewBackAction reads flowSource back from the ViewModel.
        viewModel.setFlowSource(flowSource)

        // Cancel here uses the route's flowSource directly. "account_detail_screen" pops one
        // entry; any other value, including null, goes Home and clears the graph.
        AddMoneyEnterAmountScreen(
            viewModel = viewModel,
            onNavigateNext = NavigateToReviewAction(navController),
            onCancel = FlowBackAction(flowSource, navController),
            onNavigateUp = NavigateUpFromEnterAmountAction(navController)
        )
    }
}
