/*
 * Koin parameter source for SiteFeaturesManager, used by SettingsViewModelDefinition; it holds the
 * CONSUMER_WEB resource value at index 0.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.utils.APIResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

object SiteFeaturesManagerParams : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder = parametersOf(APIResources.APIResource.CONSUMER_WEB.value)
}
