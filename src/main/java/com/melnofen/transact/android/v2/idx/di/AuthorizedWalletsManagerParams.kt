/*
 * Supplies Koin parameters for resolving AuthorizedWalletsManager, passed to scope.get as its
 * parameters lambda.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.utils.APIResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

object AuthorizedWalletsManagerParams : Function0<ParametersHolder> {
    /**
     * Each call builds a new holder with the MC resource value.
     */
    override fun invoke(): ParametersHolder = parametersOf(APIResources.APIResource.MC.value)
}
