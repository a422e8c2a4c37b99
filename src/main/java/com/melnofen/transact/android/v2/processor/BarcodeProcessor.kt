/*
 * Maps barcode actions to barcode states: handleAction dispatches by action type, and a view
 * request emits the night-mode or light-mode image state onto the inherited stateStream. The
 * constructor arguments go only to BaseProcessor.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class BarcodeProcessor @Inject constructor(
    analytics: AnalyticsManager,
    rxSchedulers: RxSchedulers,
    subscriptions: CompositeDisposable
) : BaseProcessor<BarcodeState, BarcodeAction>(analytics, rxSchedulers, subscriptions) {

    override fun handleAction(action: BarcodeAction) {
        when (action) {
            is BarcodeAction.ViewOnScreen -> handleViewOnScreen(action.isNightMode)
        }
    }

    /**
     * Emits one state per call: true selects night mode, false selects light mode.
     */
    private fun handleViewOnScreen(isNightMode: Boolean) {
        if (isNightMode) {
            stateStream.accept(BarcodeState.ShowUserImageForNightMode)
        } else {
            stateStream.accept(BarcodeState.ShowUserImageForLightMode)
        }
    }

}
