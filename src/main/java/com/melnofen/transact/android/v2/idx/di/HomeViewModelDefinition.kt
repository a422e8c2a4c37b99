/*
 * Koin factory that builds HomeViewModel from the IdxDatabase and ThemeManager in the scope. It
 * passes no parameters to either and ignores parametersHolder.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.manager.ThemeManager
import com.melnofen.transact.android.v2.idx.viewmodels.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeViewModelDefinition : Function2<Scope, ParametersHolder, HomeViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): HomeViewModel {
        // Both dependencies need definitions in the loaded modules, or Koin throws when this
        // factory runs.
        return HomeViewModel(
            scope.get<IdxDatabase>(),
            scope.get<ThemeManager>()
        )
    }
}
