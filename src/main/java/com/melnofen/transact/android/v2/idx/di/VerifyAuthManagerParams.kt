/*
 * Koin parameter source for VerifyAuthManager, used by VerifyAuthViewModelDefinition; it wraps the
 * MC resource value.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.utils.APIResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

object VerifyAuthManagerParams : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder = parametersOf(APIResources.APIResource.MC.value)
}
