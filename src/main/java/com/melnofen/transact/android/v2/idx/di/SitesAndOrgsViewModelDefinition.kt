/*
 * Builds a SitesAndOrgsViewModel from five scope lookups. The Application, Repository,
 * DataStoreManager and TokenManager are resolved by type alone. The CardholderMappingManager
 * definition also receives the CONSUMER_WEB resource value from SitesAndOrgsConsumerWebParams.
 */
package com.melnofen.transact.android.v2.idx.di

import android.app.Application
import com.melnofen.transact.android.v2.idx.manager.CardholderMappingManager
import com.melnofen.transact.android.v2.idx.manager.DataStoreManager
import com.melnofen.transact.android.v2.idx.manager.TokenManager
import com.melnofen.transact.android.v2.idx.repository.Repository
import com.melnofen.transact.android.v2.idx.viewmodels.SitesAndOrgsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SitesAndOrgsViewModelDefinition : (Scope, ParametersHolder) -> SitesAndOrgsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): SitesAndOrgsViewModel {
        val app = scope.get<Application>(qualifier = null)
        val repo = scope.get<Repository>(qualifier = null)
        val dataStoreManager = scope.get<DataStoreManager>(qualifier = null)
        val tokenManager = scope.get<TokenManager>(qualifier = null)
        // This is the only lookup here that passes parameters; Koin invokes the lambda during
        // resolution and gives the definition a holder containing
        // APIResources.APIResource.CONSUMER_WEB.value.
        val cardholderMappingManager = scope.get<CardholderMappingManager>(qualifier = null) {
            SitesAndOrgsConsumerWebParams()
        }

        // The argument order differs from the lookup order: the constructor takes the repository
        // before the Application, so a signature change must keep these aligned.
        return SitesAndOrgsViewModel(repo, app, dataStoreManager, tokenManager, cardholderMappingManager)
    }
}
