/*
 * Yields a holder carrying only the MC resource value, so a definition reading index 0 selects the
 * provider named for MC.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.utils.APIResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal object McApiResourceParameters: Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder = parametersOf(APIResources.APIResource.MC.value)
}
