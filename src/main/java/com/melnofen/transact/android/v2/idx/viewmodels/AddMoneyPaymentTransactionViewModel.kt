/*
 * Looks up a deposit transaction by session id through AddMoneyPaymentStatusManager and turns the
 * reported TransactionState into a screen State. The UI sends OnStart or Retry to handleAction,
 * which runs the lookup on the io dispatcher. The manager's onSuccess or onError callback then
 * calls emitState. A lookup error always yields GenericTransactionError. States outside the listed
 * cases emit nothing, so the previous State stays.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import androidx.lifecycle.viewModelScope
import com.melnofen.transact.android.v2.idx.manager.AddMoneyPaymentStatusManager
import com.melnofen.transact.android.v2.idx.repository.payments.PaymentsDepositTransactionResponse
import com.melnofen.transact.android.v2.idx.repository.payments.TransactionState
import kotlinx.coroutines.launch

class AddMoneyPaymentTransactionViewModel(
    val addMoneyPaymentStatusManager: AddMoneyPaymentStatusManager
) : IDXBaseViewModel<AddMoneyPaymentTransactionViewModel.State, AddMoneyPaymentTransactionViewModel.Action>(
    State.Default
) {
    /**
     * Retry maps the same results as start, except that a still-pending transaction goes to the
     * error screen instead of back to the spinner.
     */
    private fun handleOnRetry(action: Action.Retry) {
        viewModelScope.launch(dispatcherProvider.io()) {
            addMoneyPaymentStatusManager.getPaymentsDepositTransaction(
                action.sessionId,
                onSuccess = {
                    when (it.transactionState) {
                        // IN_PROGRESS and PAYMENT_SUCCESSFUL lead to the same error screen as
                        // DEPOSIT_FAILED.
                        TransactionState.IN_PROGRESS,
                        TransactionState.PAYMENT_SUCCESSFUL ->
                            emitState(State.ShowErrorScreen(transactionResponse = it))

                        TransactionState.DEPOSIT_FAILED ->
                            emitState(State.ShowErrorScreen(transactionResponse = it))

                        TransactionState.SUCCESS ->
                            emitState(State.ShowSuccessScreen(transactionResponse = it))

                        else -> {

                        }
                    }
                },
                onError = {
                    emitState(State.GenericTransactionError)
                }
            )
        }
    }

    /**
     * This is a suspend function, so the caller must supply the coroutine; handleAction launches
     * it on the io dispatcher.
     */
    private suspend fun handleOnStart(action: Action.OnStart) {
        addMoneyPaymentStatusManager.getPaymentsDepositTransaction(
            action.sessionId,
            onSuccess = {
                when (it.transactionState) {
                    // While the transaction is pending or only the payment has succeeded, the
                    // spinner stays up.
                    TransactionState.IN_PROGRESS,
                    TransactionState.PAYMENT_SUCCESSFUL ->
                        emitState(State.ShowSpinnerWithMessage)

                    TransactionState.DEPOSIT_FAILED ->
                        emitState(State.ShowErrorScreen(transactionResponse = it))

                    TransactionState.SUCCESS ->
                        emitState(State.ShowSuccessScreen(transactionResponse = it))

                    else -> {
                    }
                }
            },
            onError = {
                emitState(State.GenericTransactionError)
            })
    }

    /**
     * The base handling runs first. Actions other than OnStart and Retry get nothing more here.
     */
    override fun handleAction(action: Action) {
        super.handleAction(action)
        if (action is Action.OnStart) {
            viewModelScope.launch(dispatcherProvider.io()) {
                handleOnStart(action)
            }
        } else if (action is Action.Retry) {
            handleOnRetry(action)
        }
    }

    /**
     * Both actions pass their sessionId unchanged to the manager.
     */
    sealed class Action : IDXAction{
        data class OnStart(val sessionId: String): Action()
        data class Retry(val sessionId: String): Action()
    }

    sealed class State : IDXState {
        /**
         * Default is the initial State given to the base constructor, before any lookup finishes.
         */
        data object Default : State()
        data object ShowSpinnerWithMessage : State()
        data object GenericTransactionError : State()
        /**
         * Carries the looked-up response so the screen can show its details.
         */
        data class ShowErrorScreen(val transactionResponse: PaymentsDepositTransactionResponse) :
            State()
        data class ShowSuccessScreen(val transactionResponse: PaymentsDepositTransactionResponse) :
            State()
    }
}
