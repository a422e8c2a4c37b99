/*
 * Turns widget-configuration actions into states pushed onto stateStream. Showing the screen loads
 * login portals. Picking a portal fetches its accounts, and the processor then does one of three
 * things. With no accounts it shows an empty state. With one or two it saves them at once and
 * finishes. With more it shows a picker where the user checks at most two accounts and saves.
 * Every save goes through widgetStore, and every subscription is added to subscriptions so it can
 * be disposed along with the processor.
 */
package com.melnofen.transact.android.v2.processor

import androidx.annotation.WorkerThread
import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.dataControl.manager.SiteManager
import com.melnofen.transact.android.v2.dataControl.manager.WidgetAccountId
import com.melnofen.transact.android.v2.dataControl.manager.WidgetAccountsResult
import com.melnofen.transact.android.v2.dataControl.manager.WidgetConfiguration
import com.melnofen.transact.android.v2.dataControl.manager.WidgetManager
import com.melnofen.transact.android.v2.dataControl.manager.WidgetStore
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.model.domain.WidgetAccount
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo
import com.melnofen.transact.android.v2.ui.adapter.WidgetChooseAccountAdapterItem
import com.melnofen.transact.android.v2.ui.adapter.WidgetChooseLoginAdapterItem
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import timber.log.Timber

/** The minimum number of accounts that can be selected for an appWidget */
private const val MIN_SELECTED_ACCOUNTS = 1

/** The maximum number of accounts that can be selected for an appWidget */
private const val MAX_SELECTED_ACCOUNTS = 2

/**
 * stateStream, rxSchedulers and subscriptions come from BaseProcessor; this class only decides
 * which state each action produces.
 */
class WidgetConfigurationProcessor @Inject constructor(
        private val widgetManager: WidgetManager,
        private val widgetStore: WidgetStore,
        private val siteManager: SiteManager,
        analytics: AnalyticsManager,
        rxSchedulers: RxSchedulers,
        subscriptions: CompositeDisposable
) : BaseProcessor<WidgetConfigurationState, WidgetConfigurationAction>(analytics, rxSchedulers, subscriptions) {

    /**
     * The when covers every action type, and each handler pushes its resulting state onto
     * stateStream.
     */
    override fun handleAction(action: WidgetConfigurationAction) {
        when (action) {
            WidgetConfigurationAction.ViewOnScreen -> handleViewOnScreen()
            is WidgetConfigurationAction.ChooseLoginRowTap -> handleChooseLoginRowTap(action)
            WidgetConfigurationAction.CancelTap -> handleCancelTap()
            is WidgetConfigurationAction.SaveTap -> handleSaveTap(action)
            is WidgetConfigurationAction.ChooseAccountRowTap -> handleChooseAccountRowTap(action)
            is WidgetConfigurationAction.RetryTap -> handleRetryTap(action)
        }
    }

    private fun handleViewOnScreen() {
        siteManager.loadLoginPortals()
                .map {
                    // An empty portal list means there is nothing to configure from yet, so the
                    // user is asked to log in rather than shown an empty list.
                    if (it.isEmpty()) {
                        WidgetConfigurationState.ShowLoginRequired
                    } else {
                        WidgetConfigurationState.ShowLoginList(
                                it.map { loginPortal ->
                                    WidgetChooseLoginAdapterItem(
                                            text = loginPortal.portal.name,
                                            portal = loginPortal
                                    )
                                }
                        )
                    }
                }
                .onErrorReturn {
                    // A failed portal load is logged and then handled exactly like having no
                    // portals.
                    Timber.e(it)
                    WidgetConfigurationState.ShowLoginRequired
                }
                .subscribe(stateStream)
                .addTo(subscriptions)
    }

    /**
     * The retry action carries the same portal and widgetId as the original tap, so a retry
     * repeats that exact fetch.
     */
    private fun handleRetryTap(action: WidgetConfigurationAction.RetryTap) {
        fetchAccountsForPortal(action.portal, action.widgetId)
    }

    private fun handleChooseLoginRowTap(action: WidgetConfigurationAction.ChooseLoginRowTap) {
        fetchAccountsForPortal(action.tappedItem.portal, action.widgetId)
    }

    private fun fetchAccountsForPortal(portal: ILoginPortalInfo, widgetId: Int) {
        // Progress is emitted synchronously before the request starts, so the loading state always
        // comes before the result or error state.
        stateStream.accept(WidgetConfigurationState.ShowProgress)
        widgetManager.getAccountsForPortal(portal)
                .map { result ->
                    when (result) {
                        WidgetAccountsResult.RefreshTokenInvalid -> {
                            // The cast widens each branch to WidgetConfigurationState, so the map
                            // yields the common supertype instead of one concrete state.
                            @Suppress("USELESS_CAST")
                            WidgetConfigurationState.ShowLoginRequired as WidgetConfigurationState
                        }
                        WidgetAccountsResult.Error -> {
                            @Suppress("USELESS_CAST")
                            WidgetConfigurationState.ShowAccountsError(
                                    retryTap = WidgetConfigurationAction.RetryTap(portal, widgetId)
                            ) as WidgetConfigurationState
                        }
                        is WidgetAccountsResult.Success -> result.mapGetAccountsSuccess(widgetId, portal)
                    }
                }.onErrorReturn {
                    // Any error, including a save failure thrown by blockingAwait in
                    // mapGetAccountsSuccess, becomes ShowAccountsError with a retry for the same
                    // portal and widget.
                    Timber.e(it)
                    WidgetConfigurationState.ShowAccountsError(
                            retryTap = WidgetConfigurationAction.RetryTap(portal, widgetId)
                    )
                }.compose(rxSchedulers.ioToMain())
                .subscribe(stateStream)
                .addTo(subscriptions)
    }

    /**
     * Runs inside the map, before ioToMain switches to the main thread, which is why blocking
     * saves are allowed here. For example, 0 accounts gives ShowEmpty, 1 saves with no second
     * account, 2 saves both in list order, and 3 or more open the picker.
     */
    @WorkerThread private fun WidgetAccountsResult.Success.mapGetAccountsSuccess(widgetId: Int, portalInfo: ILoginPortalInfo): WidgetConfigurationState {
        return when {
            accounts.isEmpty() -> WidgetConfigurationState.ShowEmpty

            // Save the one account with an empty "secondary" account
            accounts.size == MIN_SELECTED_ACCOUNTS -> {
                // blockingAwait makes Finish wait until the configuration is stored. A failure
                // throws out of the map and is turned into the error state downstream.
                widgetStore.saveWidgetConfiguration(
                        WidgetConfiguration(
                                widgetId = widgetId,
                                identityServiceId = portalInfo.identityService.id,
                                portalId = portalInfo.portal.id,
                                -1L,
                                firstAccount = accounts[0].toTypedId(),
                                secondAccount = null
                        )
                ).blockingAwait()
                // Finish is emitted only after the single-account save has completed.
                WidgetConfigurationState.Finish
            }

            // Save the two accounts withOUT initiating the account picker screen
            accounts.size == MAX_SELECTED_ACCOUNTS -> {
                widgetStore.saveWidgetConfiguration(
                        WidgetConfiguration(
                                widgetId = widgetId,
                                identityServiceId = portalInfo.identityService.id,
                                portalId = portalInfo.portal.id,
                                -1L,
                                firstAccount = accounts[0].toTypedId(),
                                secondAccount = accounts[1].toTypedId()
                        )
                ).blockingAwait()
                // Finish here likewise follows a completed save of both accounts.
                WidgetConfigurationState.Finish
            }

            // Display the account picker screen
            else -> {
                // The picker starts with every item unchecked and saveTap null, so saving stays
                // unavailable until handleChooseAccountRowTap records a check.
                WidgetConfigurationState.ShowAccountList(
                        items = accounts.map { account ->
                            WidgetChooseAccountAdapterItem(
                                    text = account.displayName,
                                    isChecked = false,
                                    account = account
                            )
                        },
                        portalInfo = portalInfo,
                        saveTap = null
                )
            }
        }
    }

    /**
     * Cancel writes nothing and only emits the Cancel state.
     */
    private fun handleCancelTap() {
        stateStream.accept(WidgetConfigurationState.Cancel)
    }

    private fun handleSaveTap(action: WidgetConfigurationAction.SaveTap) {
        // With no checked item the tap is ignored: nothing is saved and no state is emitted. The
        // first checked item in list order becomes the primary account.
        val primaryListItem = action.currentItems.firstOrNull { it.isChecked } ?: return
        // The secondary account is the next checked item that differs from the primary, or null if
        // only one item is checked.
        val secondaryListItem = action.currentItems.firstOrNull { it != primaryListItem && it.isChecked }
        // On success the completable chains into Finish. On failure the error is only logged and
        // no new state is emitted, so the picker stays as it was.
        widgetStore.saveWidgetConfiguration(
                WidgetConfiguration(
                        widgetId = action.widgetId,
                        identityServiceId = action.portalInfo.identityService.id,
                        portalId = action.portalInfo.portal.id,
                        -1L,
                        firstAccount = primaryListItem.account.toTypedId(),
                        secondAccount = secondaryListItem?.account?.toTypedId()
                )
        ).compose(rxSchedulers.ioToMainCompletable())
                .andThen(Single.just(
                        WidgetConfigurationState.Finish
                )).subscribe(stateStream) { Timber.e(it) }
                .addTo(subscriptions)
    }

    /**
     * Toggles the tapped row while keeping at most MAX_SELECTED_ACCOUNTS checked. For example,
     * with two rows already checked, tapping an unchecked third row leaves the list unchanged,
     * while tapping a checked row unchecks it.
     */
    private fun handleChooseAccountRowTap(action: WidgetConfigurationAction.ChooseAccountRowTap) {
        val initialCheckedCount = action.currentItems.count { it.isChecked }
        val newItems = action.currentItems.map { item ->
            when {
                // Items are matched by equality with tappedItem, so every item equal to it takes
                // the same toggle.
                item == action.tappedItem && item.isChecked -> {
                    item.copy(isChecked = false)
                }
                // The limit is tested against the count from before this tap, so a tap can take
                // the count from 1 to 2 but never from 2 to 3.
                item == action.tappedItem && !item.isChecked && initialCheckedCount < MAX_SELECTED_ACCOUNTS -> {
                    item.copy(isChecked = true)
                }
                else -> item
            }
        }

        // saveTap is rebuilt from the new items each time. For example, unchecking the only
        // checked row gives a count of 0, so saveTap becomes null and saving is disabled.
        val newCheckedCount = newItems.count { it.isChecked }
        val doneAction = if (newCheckedCount >= MIN_SELECTED_ACCOUNTS) {
            WidgetConfigurationAction.SaveTap(
                    portalInfo = action.portalInfo,
                    widgetId = action.widgetId,
                    currentItems = newItems
            )
        } else {
            null
        }

        // The whole list is re-emitted, so the UI always renders the latest check states together
        // with a save action built from them.
        stateStream.accept(
                WidgetConfigurationState.ShowAccountList(
                        items = newItems,
                        portalInfo = action.portalInfo,
                        saveTap = doneAction
                )
        )
    }

    /**
     * Account subtypes keep their Account id type, and every other WidgetAccount is stored as a
     * BoardPlan id.
     */
    private fun WidgetAccount.toTypedId(): WidgetAccountId = when (this) {
        is WidgetAccount.Account -> WidgetAccountId.Account(id)
        else -> WidgetAccountId.BoardPlan(id)
    }
}
