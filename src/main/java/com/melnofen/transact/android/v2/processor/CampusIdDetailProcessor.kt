/*
 * Handles campus ID detail actions by publishing states on the inherited stateStream. Viewing
 * emits the credential list and, when more than one wallet provider is allowed, an extra
 * retire-info state. Removing one or all credentials emits Progress first, then a success state or
 * ShowDeleteError once the CampusIdManager completable finishes. A barcode tap emits ShowBarcode
 * at once.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.dataControl.manager.CampusIdManager
import com.melnofen.transact.android.v2.dataControl.manager.WalletProvidersManager
import com.melnofen.transact.android.v2.dataControl.network.BBException
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.util.BBCompletableObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class CampusIdDetailProcessor @Inject constructor(
    private val campusIdManager: CampusIdManager,
    private val walletProvidersManager: WalletProvidersManager,
    analytics: AnalyticsManager,
    subscriptions: CompositeDisposable,
    rxSchedulers: RxSchedulers
) : BaseProcessor<CampusIdDetailState, CampusIdDetailAction>(analytics, rxSchedulers, subscriptions) {

    /**
     * The when covers every subclass of the sealed action class without an else, so adding an
     * action fails to compile until it gets a branch here.
     */
    override fun handleAction(action: CampusIdDetailAction) = when (action) {
        is CampusIdDetailAction.ViewStarted -> onViewStarted(action)
        is CampusIdDetailAction.RemoveCredentialClick -> onRemoveCredentialClick(action)
        CampusIdDetailAction.RemoveAllCredentialClick -> onRemoveAllCredentials()
        is CampusIdDetailAction.ShowBarcodeClick -> onShowBarcodeClick(action)
    }

    private fun onShowBarcodeClick(action: CampusIdDetailAction) {
        stateStream.accept(CampusIdDetailState.ShowBarcode)
    }

    private fun onRemoveCredentialClick(action: CampusIdDetailAction.RemoveCredentialClick) {
        // Progress is accepted on the io thread before the removal starts, so the view gets it
        // before any result.
        stateStream.accept(CampusIdDetailState.Progress)

        campusIdManager.retireCredential(action.credentialId)
            .compose(rxSchedulers.ioToMainCompletable())
            .subscribe(object : BBCompletableObserver(subscriptions) {
                override fun onComplete() {
                    super.onComplete()
                    // The credentialId captured from the action is echoed here, letting the view
                    // tell which credential was removed.
                    stateStream.accept(CampusIdDetailState.ShowDeleteSuccess(action.credentialId))
                }

                override fun onError(error: BBException) {
                    // Failures of both single and bulk removal map to the same ShowDeleteError,
                    // and no detail from the BBException is passed on.
                    Timber.e(error)
                    stateStream.accept(CampusIdDetailState.ShowDeleteError)
                }
            })
    }

    private fun onRemoveAllCredentials() {
        stateStream.accept(CampusIdDetailState.Progress)

        campusIdManager.retireAllCredentials()
            .compose(rxSchedulers.ioToMainCompletable())
            .subscribe(object : BBCompletableObserver(subscriptions) {
                override fun onComplete() {
                    super.onComplete()
                    // Bulk success carries no ids.
                    stateStream.accept(CampusIdDetailState.OnDeleteAllSuccess)
                }

                override fun onError(error: BBException) {
                    Timber.e(error)
                    stateStream.accept(CampusIdDetailState.ShowDeleteError)
                }
            })
    }

    private fun onViewStarted(action: CampusIdDetailAction.ViewStarted) {
        // The detail state goes out before the optional retire info, so subscribers always see the
        // credentials first; when only one wallet provider is allowed, nothing else follows.
        stateStream.accept(CampusIdDetailState.ShowCampusIdDetail(action.arguments.credentials))
        if (walletProvidersManager.isMoreThanOneWalletProviderAllowed()) {
            stateStream.accept(CampusIdDetailState.ShowRetireCredentialInfo)
        }
    }
}
