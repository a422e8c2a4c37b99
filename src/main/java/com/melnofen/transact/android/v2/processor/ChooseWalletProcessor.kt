/*
 * Answers wallet-chooser requests by reading from two injected helpers and pushing the result onto
 * the inherited state stream. handleAction compares the action against each object singleton in
 * turn and runs at most one branch, and an action matching none emits nothing. Device-type
 * requests always emit one state with phone and watch values from WalletProvidersManager. Button
 * requests ask WalletResourcesProvider for a themed image and emit only when it is not null.
 * handleAction itself uses no subscription or scheduler, so each branch runs synchronously on the
 * calling thread.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.dataControl.manager.WalletProvidersManager
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.util.WalletResourcesProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class ChooseWalletProcessor @Inject constructor(
    analytics: AnalyticsManager,
    rxSchedulers: RxSchedulers,
    subscriptions: CompositeDisposable,
    private val walletResourcesProvider: WalletResourcesProvider,
    private val walletProvidersManager: WalletProvidersManager
) : BaseProcessor<ChooseWalletState, ChooseWalletAction>(
    analytics, rxSchedulers, subscriptions
) {

    override fun handleAction(action: ChooseWalletAction) {

        // Comparing with == is enough here because each action is an object declaration with a
        // single instance.
        if (action == ChooseWalletAction.GetGoogleSupportedDeviceTypesByAPI) {
            stateStream.accept(ChooseWalletState.SetGoogleSupportedDeviceTypesByAPI(
                walletProvidersManager.isGooglePhoneSupportedByAPI(),
                walletProvidersManager.isGoogleWatchSupportedByAPI()
            ))

        } else if (action == ChooseWalletAction.GetSamsungSupportedDeviceTypesByAPI) {
            stateStream.accept(
                ChooseWalletState.SetSamsungSupportedDeviceTypesByAPI(
                    walletProvidersManager.isSamsungPhoneSupportedByAPI(),
                    walletProvidersManager.isSamsungWatchSupportedByAPI()
                )
            )

        }  else if (action == ChooseWalletAction.GetGoogleWalletButtonResources) {
            // A fixed identifier string selects which button image to fetch for the current theme;
            // a null result emits no state at all.
            val googleWalletButton = walletResourcesProvider
            .getAddToWalletButtonImageForTheCurrentTheme("WP10000001")
            googleWalletButton?.let {
                stateStream.accept(
                    ChooseWalletState.SetGoogleWalletButtonImage(googleWalletButton)
                )
            }

        } else if (action == ChooseWalletAction.GetSamsungWalletButtonResources) {
            // Same lookup with a different fixed identifier; each branch is independent, so the
            // order of requests does not matter.
            val samsungWalletButton = walletResourcesProvider.getAddToWalletButtonImageForTheCurrentTheme(
                "SAMSUNG001"
            )
            samsungWalletButton?.let {
                stateStream.accept(
                    ChooseWalletState.SetSamsungWalletButtonImage(samsungWalletButton)
                )
            }
        }
    }
}
