/*
 * Turns a stream of screen actions into a stream of low-balance alert screen states. attach
 * subscribes to the actions and routes each one through handleAction. Some handlers build a state
 * at once from the items carried by the action, while view start and retry run a fetch whose
 * states are piped into the same relay. The action subscription and every fetch share one
 * CompositeDisposable, so detach stops all of them together. stateObservable should be subscribed
 * before actions arrive, because the relay keeps no past states.
 */
package com.melnofen.transact.android.v2.vm

import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.dataControl.manager.AccountsManager
import com.melnofen.transact.android.v2.dataControl.network.asBBException
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.model.domain.LowBalanceResponse
import com.melnofen.transact.android.v2.ui.adapter.LowBalanceAccountAdapterItem
import com.melnofen.transact.android.v2.util.ioToMain
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import timber.log.Timber

class LowBalanceAlertsViewModel @Inject constructor(
    private val accountsManager: AccountsManager,
    private val analytics: AnalyticsManager,
    private val subscriptions: CompositeDisposable,
    private val schedulers: RxSchedulers
) {

    /**
     * A PublishRelay replays nothing to late subscribers and has no terminal events, so fetch
     * errors are turned into ShowError before they reach it.
     */
    private val stateStream: PublishRelay<LowBalanceAlertState> = PublishRelay.create()
    /**
     * hide() exposes only the Observable side, so outside callers cannot push states.
     */
    val stateObservable = stateStream.hide()

    fun attach(actionStream: Observable<LowBalanceAlertAction>): Disposable {
        return actionStream.subscribe { action ->
            handleAction(action)
        }.addTo(subscriptions)
    }

    fun detach() {
        // clear() disposes the action subscription and any fetch still running but leaves the
        // composite usable, so attach can be called again afterwards.
        subscriptions.clear()
    }

    private fun handleAction(action: LowBalanceAlertAction) {

        when (action) {
            is LowBalanceAlertAction.ViewStarted -> onViewStarted(action)

            is LowBalanceAlertAction.AccountClick -> onAccountClick(action)

            is LowBalanceAlertAction.RetryClick -> onRetryClick()

            LowBalanceAlertAction.ViewOnScreen -> handleViewOnScreen()

            is LowBalanceAlertAction.AccountRefreshed -> handleAccountRefreshed(action)

            is LowBalanceAlertAction.AccountUpdated -> handleAccountUpdated(action)
        }
    }

    private fun handleViewOnScreen() {
        analytics.onFirebaseEvent(FirebaseEvent.ScreenView.LowBalanceAlerts)
    }

    private fun handleAccountUpdated(action: LowBalanceAlertAction.AccountUpdated) {

        // Only the AccountItem whose id matches the updated account is replaced, and its enabled
        // flag follows hasAlerts; for example, if account 7 now has alerts, item 7 becomes enabled
        // and every other item stays as it was.
        val accountItems = action.currentItems.map { item ->

            if (item is LowBalanceAccountAdapterItem.AccountItem && item.id == action.updatedAccount.accountId) item.copy(
                enabled = action.updatedAccount.hasAlerts,
                account = action.updatedAccount
            ) else item
        }

        stateStream.accept(LowBalanceAlertState.ShowAccounts(accountItems))
    }

    private fun handleAccountRefreshed(action: LowBalanceAlertAction.AccountRefreshed) {

        val accountItems = getLowBalanceAccountAdapterItems(action.lowBalanceResponse)

        // The item list always holds the header, so emptiness is judged by the accounts
        if (action.lowBalanceResponse.accounts.isNotEmpty()) {
            stateStream.accept(LowBalanceAlertState.ShowAccounts(accountItems))
        } else {
            stateStream.accept(LowBalanceAlertState.ShowEmpty)
        }
    }

    private fun onAccountClick(action: LowBalanceAlertAction.AccountClick) {

        // Phone-number states from every listed account are merged into one set, so a number
        // shared by two accounts appears once.
        val allSmsNumberStates = action.currentItems.filterIsInstance<LowBalanceAccountAdapterItem.AccountItem>()
            .flatMap { it.account.smsPhoneNumberStates }.toSet()

        val allEmailAlerts =
            action.currentItems.filterIsInstance<LowBalanceAccountAdapterItem.AccountItem>()
                .flatMap { it.account.emailAlerts }.toSet()

        stateStream.accept(
            LowBalanceAlertState.NavigateAccountDetail(
                action.account,
                action.paymentMethods,
                allSmsNumberStates,
                allEmailAlerts
            )
        )
    }

    private fun onViewStarted(action: LowBalanceAlertAction.ViewStarted) {

        // Reuse the items already shown, otherwise load them
        (action.currentItems?.let {
            Observable.just(LowBalanceAlertState.ShowAccounts(it))
        } ?: run {
            // Only this path emits ShowProgress; reused items are shown at once with no progress
            // state.
            fetchAccounts()
        }).subscribe(stateStream).addTo(subscriptions)
    }

    private fun onRetryClick() {
        // Each retry starts a new fetch, and its subscription is kept in the shared composite.
        fetchAccounts().subscribe(stateStream).addTo(subscriptions)
    }

    private fun getLowBalanceAccountAdapterItems(lowBalanceResponse: LowBalanceResponse): List<LowBalanceAccountAdapterItem> {

        val items = mutableListOf<LowBalanceAccountAdapterItem>()
        // The header is always first, so a response with two accounts yields three items.
        items.add(LowBalanceAccountAdapterItem.AccountHeader)

        items.addAll(lowBalanceResponse.accounts.map { account ->
            LowBalanceAccountAdapterItem.AccountItem(
                account.accountId,
                account.accountName,
                account.hasAlerts,
                account,
                lowBalanceResponse.paymentMethods
            ) as LowBalanceAccountAdapterItem
        })

        return items
    }

    private fun fetchAccounts(): Observable<LowBalanceAlertState> {

        // merge subscribes to just() first, so ShowProgress comes before the loaded or error
        // state.
        val alerts = Observable.merge(
            Observable.just(LowBalanceAlertState.ShowProgress),
            accountsManager.getLowBalanceAlerts()
                .map { lowBalanceResponse ->

                    val items = getLowBalanceAccountAdapterItems(lowBalanceResponse)

                    // Uses the same rule as handleAccountRefreshed: an empty account list shows
                    // the empty state, even though the item list still holds the header.
                    if (lowBalanceResponse.accounts.isEmpty()) {
                        LowBalanceAlertState.ShowEmpty
                    } else {
                        LowBalanceAlertState.ShowAccounts(items)
                    }
                }.onErrorReturn { e ->
                    Timber.e(e)
                    // Mapping the error to a state lets the stream complete normally rather than
                    // pass an error into the relay.
                    LowBalanceAlertState.ShowError(e.asBBException())
                }.toObservable()
        )

        return alerts.ioToMain(schedulers)
    }
}
