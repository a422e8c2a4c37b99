/*
 * Builds an AddMoneyPaymentTransactionViewModel for Koin from one dependency taken from the given
 * scope. The object is itself a function of (Scope, ParametersHolder), so it can be used directly
 * as a definition lambda.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.manager.AddMoneyPaymentStatusManager
import com.melnofen.transact.android.v2.idx.viewmodels.AddMoneyPaymentTransactionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AddMoneyPaymentTransactionViewModelDefinition : (Scope, ParametersHolder) -> AddMoneyPaymentTransactionViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): AddMoneyPaymentTransactionViewModel {
        // This is a lookup by type only, with no qualifier and no parameters; Koin throws if no
        // AddMoneyPaymentStatusManager definition is reachable from this scope.
        val manager = scope.get<AddMoneyPaymentStatusManager>(qualifier = null)
        return AddMoneyPaymentTransactionViewModel(manager)
    }
}
