/*
 * Produces lookup parameters that hold only the MC resource name, for dependencies that pick their
 * API provider by their first parameter.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.utils.APIResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal object McParametersDefinition : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
      return parametersOf(APIResources.APIResource.MC.value)
    }
}
