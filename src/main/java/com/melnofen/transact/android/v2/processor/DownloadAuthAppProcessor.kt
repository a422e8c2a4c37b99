/*
 * Turns two user actions into navigation states pushed onto the inherited stateStream.
 * handleAction maps the tap to NavigateDownloadApp and the check action to NavigateOpenAppScreen.
 * The constructor dependencies pass straight to BaseProcessor, and this class schedules no work of
 * its own.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class DownloadAuthAppProcessor @Inject constructor(analytics: AnalyticsManager,
                                                   rxSchedulers: RxSchedulers,
                                                   subscriptions: CompositeDisposable) : BaseProcessor<DownloadAuthAppProcessor.DownloadAuthAppState, DownloadAuthAppProcessor.DownloadAuthAppAction>(analytics, rxSchedulers, subscriptions) {
    override fun handleAction(action: DownloadAuthAppAction) {
        when (action) {
            DownloadAuthAppAction.DownloadAuthAppTap -> {
                stateStream.accept(DownloadAuthAppState.NavigateDownloadApp)
            }
            is DownloadAuthAppAction.CheckAuthAppInstalled -> {
                // No installation check happens here: the action's URL and token are forwarded
                // unchanged into NavigateOpenAppScreen.
                handleOpenAuthDialogView(action.authenticatorUrl, action.oneTimeToken)
            }
        }
    }

    private fun handleOpenAuthDialogView(authenticatorUrl: String, oneTimeToken: String) {
        stateStream.accept(DownloadAuthAppState.NavigateOpenAppScreen(authenticatorUrl, oneTimeToken))
    }

    /**
     * A new subtype needs its own branch in handleAction before it produces any state.
     */
    sealed class DownloadAuthAppAction {
        data class CheckAuthAppInstalled(val authenticatorUrl: String, val oneTimeToken: String) : DownloadAuthAppAction()
        object DownloadAuthAppTap : DownloadAuthAppAction()
    }

    sealed class DownloadAuthAppState {
        object NavigateDownloadApp : DownloadAuthAppState()
        /**
         * Carries the same URL and token that arrived in CheckAuthAppInstalled.
         */
        data class NavigateOpenAppScreen(val authenticatorUrl: String, val oneTimeToken: String) : DownloadAuthAppState()
    }

}
