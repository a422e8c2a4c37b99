package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.utils.APIResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Parameter supplier for CredentialDetailManager that holds only the CONSUMER_WEB resource value.
 */
object CredentialDetailManagerParams : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder = parametersOf(APIResources.APIResource.CONSUMER_WEB.value)
}
