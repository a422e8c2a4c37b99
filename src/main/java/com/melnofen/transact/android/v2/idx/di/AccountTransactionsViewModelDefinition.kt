/*
 * Koin factory that creates AccountTransactionsViewModel with a single dependency. The
 * parametersHolder passed in is ignored.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.manager.AccountDetailManager
import com.melnofen.transact.android.v2.idx.viewmodels.AccountTransactionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountTransactionsViewModelDefinition : Function2<Scope, ParametersHolder, AccountTransactionsViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AccountTransactionsViewModel {
        return AccountTransactionsViewModel(
            scope.get<AccountDetailManager>(null, AccountTransactionsParams)
        )
    }
}
