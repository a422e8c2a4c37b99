/*
 * Supplies Koin a ThemeManager built from the InstitutionThemeAPI and CwApiManager already
 * registered in the scope; definition parameters are ignored, and resolution fails if either
 * dependency is not registered.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.manager.CwApiManager
import com.melnofen.transact.android.v2.idx.manager.ThemeManager
import com.melnofen.transact.android.v2.idx.repository.theme.InstitutionThemeAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ThemeManagerDefinition : Function2<Scope, ParametersHolder, ThemeManager> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): ThemeManager {
        return ThemeManager(scope.get<InstitutionThemeAPI>(), scope.get<CwApiManager>())
    }
}
