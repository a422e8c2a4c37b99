/*
 * Builds a SubmitIdPhotoViewModel from a SubmitIdPhotoManager, resolved with the CONSUMER_WEB
 * resource parameter, and from the Context registered in the scope.
 */
package com.melnofen.transact.android.v2.idx.di

import android.content.Context
import com.melnofen.transact.android.v2.idx.manager.SubmitIdPhotoManager
import com.melnofen.transact.android.v2.idx.viewmodels.SubmitIdPhotoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SubmitIdPhotoViewModelDefinition : (Scope, ParametersHolder) -> SubmitIdPhotoViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): SubmitIdPhotoViewModel {
        val manager = scope.get<SubmitIdPhotoManager>(qualifier = null) { SubmitIdPhotoConsumerWebParams() }
        // Resolved by the Context type with no qualifier, so whichever Context the Koin setup
        // registers under that type is the one passed in.
        val context = scope.get<Context>(qualifier = null)

        return SubmitIdPhotoViewModel(manager, context)
    }
}
