/*
 * Turns a tap action into a navigation state that is emitted on the stateStream inherited from
 * BaseProcessor. The analytics, scheduler and subscription dependencies are only forwarded to the
 * base class.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class OpenAuthAppProcessor @Inject constructor(
    analytics: AnalyticsManager,
    rxSchedulers: RxSchedulers,
    subscriptions: CompositeDisposable
) : BaseProcessor<OpenAuthAppProcessor.OpenAuthAppState, OpenAuthAppProcessor.OpenAuthAppAction>(
    analytics,
    rxSchedulers,
    subscriptions
) {
    sealed class OpenAuthAppState {
        data class NavigateOpenApp(
            val environmentKey: String
        ) : OpenAuthAppState()
    }

    sealed class OpenAuthAppAction {
        data class OpenAuthAppTap(
            val environmentKey: String
        ) : OpenAuthAppAction()
    }

    override fun handleAction(action: OpenAuthAppAction) {
        when (action) {
            is OpenAuthAppAction.OpenAuthAppTap -> {
                // The state is emitted directly in handleAction, and the environment key passes
                // through unchanged and unchecked, so an empty key is forwarded as is.
                stateStream.accept(OpenAuthAppState.NavigateOpenApp(action.environmentKey))
            }
        }
    }
}
