/*
 * Builds Koin parameters holding the consumer web API resource value.
 * AccountDetailViewModelDefinition passes them when it resolves AccountDetailManager.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.utils.APIResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

object AccountDetailParams : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        return parametersOf(APIResources.APIResource.CONSUMER_WEB.value)
    }
}
