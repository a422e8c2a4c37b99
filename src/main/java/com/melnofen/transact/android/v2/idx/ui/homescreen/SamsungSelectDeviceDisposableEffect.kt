/*
 * Compose disposal result that, when its effect leaves composition, logs the disposal and sends
 * the OnDestroy action to the view model.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.runtime.DisposableEffectResult

import com.melnofen.transact.android.v2.idx.viewmodels.SamsungSelectDeviceViewModel

import timber.log.Timber

class SamsungSelectDeviceDisposableEffect(
    private val viewModel: SamsungSelectDeviceViewModel,
): DisposableEffectResult {

    override fun dispose() {
        Timber.d("TermsAndConditionsSamsungScreen: onDispose")
        // The view model is fixed at construction, so OnDestroy goes to the instance the effect
        // was created with.
        viewModel.handleAction(SamsungSelectDeviceViewModel.Action.OnDestroy)
    }
}
