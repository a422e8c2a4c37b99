/*
 * Binds the IdxJWTDecoder interface to an IDXJWTDecodeImpl built with no arguments, using neither
 * the scope nor the lookup parameters.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.network.models.IDXJWTDecodeImpl
import com.melnofen.transact.android.v2.idx.network.models.IdxJWTDecoder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IdxJwtDecoderDefinition : (Scope, ParametersHolder) -> IdxJWTDecoder {

    override fun invoke(scope: Scope, parameters: ParametersHolder): IdxJWTDecoder {
      return IDXJWTDecodeImpl(
      )
    }
}
