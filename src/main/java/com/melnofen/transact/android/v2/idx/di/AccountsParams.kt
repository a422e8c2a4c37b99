/*
 * Returns Koin parameters with the consumer web API resource value, used when resolving
 * IAccountsManager for AccountsViewModel.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.utils.APIResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

object AccountsParams : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        return parametersOf(APIResources.APIResource.CONSUMER_WEB.value)
    }
}
