/*
 * Renders the stored-value account detail screen. The AccountDetailNavRoute decoded from the
 * back-stack entry supplies the account and whether adding money is allowed. StoreValuePopBack and
 * StoreValueAddMoney handle the back and add-money actions.
 */
package com.melnofen.transact.android.v2.idx.navigation

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.serialization.decodeArguments
import com.melnofen.transact.android.v2.idx.ui.accountdetailscreen.storedvaluedetail.AccountDetailRoute

class StoreValueAccountDestination(private val navController: NavHostController) {

    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val arguments = backStackEntry.arguments ?: Bundle()
        val keyedTypes = backStackEntry.destination.arguments.mapValues { it.value.type }
        // Decodes the route from the bundle using the NavType of each argument the destination
        // declares.
        val route = AccountDetailNavRoute.serializer().decodeArguments(arguments, keyedTypes)

        AccountDetailRoute(
            accountUI = route.accountUI,
            onBackPressed = StoreValuePopBack(navController),
            isAddMoneyAllowed = route.isAddMoneyAllowed,
            addMoneyClicked = StoreValueAddMoney(navController),
        )
    }
}
