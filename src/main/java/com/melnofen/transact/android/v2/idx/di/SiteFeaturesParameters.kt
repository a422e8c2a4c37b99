/*
 * Yields a holder carrying only the CONSUMER_WEB value; TokenManagerDefinition passes it when
 * resolving SiteFeaturesManager.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.utils.APIResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal object SiteFeaturesParameters: Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder = parametersOf(APIResources.APIResource.CONSUMER_WEB.value)
}
