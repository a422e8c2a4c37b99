/*
 * Loads the user's accounts for the stored institution and turns the results into view states for
 * the accounts screen. handleAction routes each action. Showing the list watches the stored
 * meal-plans setting and then either fetches accounts or emits an empty list. Tapping an account
 * emits a detail state chosen by its account type. Refreshing reads the setting once, fetches,
 * then clears isRefreshing after a pause. getAccounts passes success and error callbacks to the
 * accounts manager, and it updates the shared isLoading, canDeposit and cachedDepositableAccounts
 * flows before emitting the list state.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import androidx.lifecycle.viewModelScope
import com.melnofen.transact.android.v2.idx.application.ApplicationProvider
import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.manager.DataStoreManager
import com.melnofen.transact.android.v2.idx.manager.IAccountsManager
import com.melnofen.transact.android.v2.idx.ui.model.AccountTypeClassification
import com.melnofen.transact.android.v2.idx.ui.model.AccountUI
import com.melnofen.transact.android.v2.idx.utils.toAccountUI
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Milliseconds to wait after a refresh fetch returns before isRefreshing is cleared.
 */
private const val DELAY = 1000L

class AccountsViewModel(
    private val accountsManager: IAccountsManager,
    internal val idxDatabase: IdxDatabase,
    private val dataStoreManager: DataStoreManager,
    private val applicationProvider: ApplicationProvider
) : IDXBaseViewModel<AccountsViewState, AccountsViewAction>(
    AccountsViewState.Default
) {
    /**
     * Set true when a fetch starts and false in either callback, so a null success result leaves
     * it true.
     */
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    internal val canDeposit = MutableStateFlow(false)
    /**
     * Holds the depositable accounts from the latest non-null result, and is empty whenever
     * deposits or the add-money flag is off.
     */
    var cachedDepositableAccounts: MutableStateFlow<List<AccountUI>> = MutableStateFlow(emptyList())

    init {
        // canDeposit mirrors the stored deposit setting for as long as viewModelScope is active.
        // getAccounts reads the stored setting itself first, so results never meet a value the
        // mirror has not received yet.
        viewModelScope.launch {
            dataStoreManager.depositAllowed.collect {
                canDeposit.value = it
            }
        }
    }

    internal suspend fun getAccounts(institutionSlug: String, siteSlug: String) {
        isLoading.value = true
        canDeposit.value = dataStoreManager.depositAllowed.first()

        accountsManager.getAccounts(
            institutionSlug,
            siteSlug,
            { result ->
                result?.let {
                    val accounts = result.map { account ->
                        account.toAccountUI()
                    }

                    isLoading.value = false

                    // With three accounts, two of which have depositAllowed, and deposits and the
                    // flag both on, this holds those two; if either is false it holds an empty
                    // list.
                    cachedDepositableAccounts.value = when {
                        canDeposit.value && applicationProvider.IDXAddMoneyFeatureFlagState -> accounts.filter { account -> account.depositAllowed }
                        else -> emptyList()
                    }

                    emitState(
                        AccountsViewState.ShowAccountsListState(
                            accounts,
                            cachedDepositableAccounts.value
                        )
                    )
                }
            },
            { error ->
                isLoading.value = false
                // The error state carries no account data, so the screen keeps nothing from an
                // earlier list.
                emitState(AccountsViewState.AccountsErrorState)
                Timber.e(error)
            })
    }

    override fun handleAction(action: AccountsViewAction) {
        super.handleAction(action)
        when (action) {
            is AccountsViewAction.ShowAccountsLisAction -> {
                // collect keeps running, so each later change of the setting repeats the fetch or
                // the empty emission, and every such action starts another collector.
                viewModelScope.launch(dispatcherProvider.io()) {
                    dataStoreManager.storedValueMealPlansEnabled.collect { enabled ->
                        if (enabled) {
                            // Uses the first stored institution row; an empty table makes the
                            // index throw IndexOutOfBoundsException inside this coroutine.
                            val instInfo = idxDatabase.institutionInfoDao().getAll()[0]
                            getAccounts(instInfo.institutionSlug, instInfo.siteSlug)
                        } else {
                            emitState(
                                AccountsViewState.ShowAccountsListState(
                                    emptyList()
                                )
                            )
                        }
                    }
                }
            }

            is AccountsViewAction.AccountTap -> {
                // Only COUNT and STORE_VALUE accounts open a detail view; taps on other types emit
                // nothing.
                when (action.account.accountType) {
                    AccountTypeClassification.COUNT -> {
                        emitState(AccountsViewState.ShowMealPlanDetail(action.account))
                    }

                    AccountTypeClassification.STORE_VALUE -> {
                        emitState(AccountsViewState.ShowStoredValueDetail(action.account))
                    }

                    else -> { }
                }
            }

            is AccountsViewAction.RefreshAccounts -> {
                // Unlike the list action, this reads the setting once with first(), so each
                // refresh fetches at most once.
                viewModelScope.launch(dispatcherProvider.io()) {
                    isRefreshing.value = true
                    // Every path through this block clears isRefreshing, so the indicator does
                    // not stay on when the feature is off.
                    dataStoreManager.storedValueMealPlansEnabled.first().let { enabled ->
                        if (!enabled) {
                            Timber.d("Stored Value Meal Plans are not enabled, skipping refresh.")
                            isRefreshing.value = false
                        } else {
                            Timber.d("Refreshing accounts...")
                            val instInfo = idxDatabase.institutionInfoDao().getAll()[0]
                            getAccounts(instInfo.institutionSlug, instInfo.siteSlug)
                            delay(DELAY)
                            isRefreshing.value = false
                        }
                    }
                }
            }
        }
    }
}
