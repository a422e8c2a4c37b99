/*
 * Shows the review step of the add-money flow. It reads no route arguments and relies on the
 * ViewModel held by the "add_money_graph" entry, which enter-amount has already filled with the
 * account and flow source. Its callbacks go on to completion or leave the flow.
 */
package com.melnofen.transact.android.v2.idx.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.melnofen.transact.android.v2.idx.ui.addMoney.AddMoneyReviewTransactionScreen
import com.melnofen.transact.android.v2.idx.viewmodels.AccountTopUpViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Content composable for the review transaction screen.
 * 
 * Retrieves the shared ViewModel internally.
 *
 * @param navController The navigation controller.
 */
internal class AddMoneyReviewContent(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Get NavGraph entry for ViewModel scoping
        val parentEntry = remember(navController) {
            // The same graph route as the enter-amount screen, so koinViewModel returns the
            // instance that screen filled.
            navController.getBackStackEntry("add_money_graph")
        }

        // Get navigation-scoped ViewModel
        val viewModel: AccountTopUpViewModel = koinViewModel(viewModelStoreOwner = parentEntry)

        // onPaymentComplete passes its session id into the complete route. Cancel pops the whole
        // graph when the flow source is "account_detail_screen", otherwise it goes Home.
        AddMoneyReviewTransactionScreen(
            viewModel = viewModel,
            onPaymentComplete = NavigateToCompleteAction(navController),
            onCancel = ReviewBackAction(viewModel, navController),
            onNavigateUp = NavigateUpFromReviewAction(navController)
        )
    }
}
