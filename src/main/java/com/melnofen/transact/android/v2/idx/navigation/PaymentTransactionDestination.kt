/*
 * Hosts the add money payment transaction screen. It passes the screen the session id from the
 * typed route, its own view model from Koin, and the top-up view model scoped to the
 * add_money_graph back stack entry. When the screen reports completion, the top-up view model's
 * flow source decides whether navigation leaves the whole graph or goes to the home route.
 */
package com.melnofen.transact.android.v2.idx.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.melnofen.transact.android.v2.idx.ui.addMoney.PaymentTransactionScreen
import com.melnofen.transact.android.v2.idx.viewmodels.AccountTopUpViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.AddMoneyPaymentTransactionViewModel
import org.koin.androidx.compose.koinViewModel

internal class PaymentTransactionDestination(private val navController: NavHostController) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val route = backStackEntry.toRoute<AddMoneyTransactionCompleteRoute>()
        val viewModel = koinViewModel<AddMoneyPaymentTransactionViewModel>()
        // The top-up view model is shared across the add money graph
        val parentEntry = remember(navController) {
            // getBackStackEntry throws if add_money_graph is not on the back stack, so this
            // destination must be reached inside that graph; remember keeps the lookup to once per
            // controller.
            navController.getBackStackEntry("add_money_graph")
        }
        val accTopUpVM = koinViewModel<AccountTopUpViewModel>(
            viewModelStoreOwner = parentEntry
        )

        PaymentTransactionScreen(
            route.sessionId, accTopUpVM, viewModel, {
                // From the account detail screen, the graph entry itself is popped (inclusive),
                // returning to whatever lay beneath the add money flow.
                if (accTopUpVM.flowSource.value == "account_detail_screen") {
                    navController.popBackStack("add_money_graph", true)
                } else {
                    navController.navigate(HomeNavRoute) {
                        popUpTo(0) { inclusive = true }
                    }
                }

            })
    }
}
