/*
 * Supplies a new Koin ParametersHolder on every invoke whose only value is
 * APIResources.APIResource.MC.value, for use as a scope.get parameter lambda.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.utils.APIResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

object MobileCredentialDetailMcParams : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return parametersOf(APIResources.APIResource.MC.value)
    }
}
