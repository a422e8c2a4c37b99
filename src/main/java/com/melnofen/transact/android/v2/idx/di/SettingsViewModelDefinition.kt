/*
 * Koin factory for SettingsViewModel that gathers four dependencies from the scope. Only
 * SiteFeaturesManager is resolved with parameters, and SiteFeaturesManagerParams gives it the
 * CONSUMER_WEB resource. The other three use plain lookups by type.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.application.ApplicationProvider
import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.manager.AuthManager
import com.melnofen.transact.android.v2.idx.manager.SiteFeaturesManager
import com.melnofen.transact.android.v2.idx.viewmodels.SettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SettingsViewModelDefinition : Function2<Scope, ParametersHolder, SettingsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsViewModel {
        val authManager = scope.get<AuthManager>()
        val idxDatabase = scope.get<IdxDatabase>()
        val siteFeaturesManager = scope.get<SiteFeaturesManager>(parameters = SiteFeaturesManagerParams)
        val applicationProvider = scope.get<ApplicationProvider>()
        // The arguments must follow the constructor order: auth manager, database, site features
        // manager, then application provider.
        return SettingsViewModel(authManager, idxDatabase, siteFeaturesManager, applicationProvider)
    }
}
