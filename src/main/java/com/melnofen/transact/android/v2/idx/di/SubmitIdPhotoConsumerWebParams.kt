/*
 * Creates a Koin ParametersHolder holding just APIResources.APIResource.CONSUMER_WEB.value,
 * building a new holder on each invoke.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.utils.APIResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

object SubmitIdPhotoConsumerWebParams : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return parametersOf(APIResources.APIResource.CONSUMER_WEB.value)
    }
}
