package com.melnofen.transact.android.v2.idx.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.melnofen.transact.android.v2.idx.ui.addMoney.AddMoneySelectAccountScreen
import com.melnofen.transact.android.v2.idx.viewmodels.AccountTopUpViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Content composable for the select account screen.
 * 
 * Retrieves the shared ViewModel and route parameters internally.
 *
 * @param navController The navigation controller.
 */
internal class AddMoneySelectAccountContent(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Get NavGraph entry for ViewModel scoping
        val parentEntry = remember(navController) {
            // getBackStackEntry throws if "add_money_graph" is not on the back stack, so this
            // destination must sit inside that graph; remembering it skips the lookup on
            // recomposition.
            navController.getBackStackEntry("add_money_graph")
        }

        // Scoping to the graph entry gives every screen in the graph one shared
        // AccountTopUpViewModel, kept until the graph is popped.
        val viewModel: AccountTopUpViewModel = koinViewModel(viewModelStoreOwner = parentEntry)

        // Extract route data internally
        val route = backStackEntry.toRoute<AddMoneySelectAccountRoute>()

        AddMoneySelectAccountScreen(
            viewModel = viewModel,
            accounts = route.accounts,
            onNavigateNext = AddMoneyAccountSelected(navController),
            onCancel = PopBackStackAction(navController)
        )
    }
}
