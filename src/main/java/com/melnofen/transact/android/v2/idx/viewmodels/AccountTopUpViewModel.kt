/*
 * Drives an account top-up screen. Direct calls or actions update the chosen account, the typed
 * amount and a loading flag, which are held in state flows. Each of those changes re-emits
 * ShowAccountDetails. Starting payment requires an account to be chosen first. It then parses the
 * amount, asks AddMoneyManager for a session, and emits either LoadPaymentUI with the session id
 * or an Error.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import androidx.lifecycle.viewModelScope

import com.melnofen.transact.android.v2.idx.manager.AddMoneyManager
import com.melnofen.transact.android.v2.idx.ui.model.AccountUI

import java.util.Locale

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class AccountTopUpViewModel (
    val paymentManager : AddMoneyManager,
    val baseUrl : String
): IDXBaseViewModel<AccountTopUpState, AccountTopUpAction>(
    AccountTopUpState.Default
) {

    private val _amount = MutableStateFlow("")
    val amount = _amount.asStateFlow()

    /**
     * Only initPayment sets this to true; its callbacks and the account, amount and error-clearing
     * paths set it back to false.
     */
    private val isLoading = MutableStateFlow(false)

    private val _currentAccount = MutableStateFlow<AccountUI?>(null)
    val currentAccount = _currentAccount.asStateFlow()

    private val _flowSource = MutableStateFlow<String?>("home_screen")
    val flowSource = _flowSource.asStateFlow()

    fun setFlowSource(source : String?){
        _flowSource.value = source
    }

    /**
     * Unlike setAccount, this clears any typed amount first, so the emitted details always carry
     * an empty amount.
     */
    fun handleSelectedAccount(account : AccountUI){
        isLoading.value = false
        _amount.value = ""
        _currentAccount.value = account
        emitState(AccountTopUpState.ShowAccountDetails(account,_amount.value))
    }

    fun isLoading() = isLoading
    fun resetAmount(){
        isLoading.value = false
        _amount.value = ""
        // With no account chosen, the amount is still cleared but no state is emitted.
        _currentAccount.value?.let { account ->
            emitState(AccountTopUpState.ShowAccountDetails(account, _amount.value))
        }
    }

    fun setAccount(account : AccountUI){
        isLoading.value = false
        _currentAccount.value = account
        emitState(AccountTopUpState.ShowAccountDetails(account,_amount.value))
    }

    fun updateAmount(newAmount:String){
        isLoading.value = false
        _amount.value = newAmount
        // The text is stored even when no account is set, so it appears once setAccount emits
        // details.
        _currentAccount.value?.let { account ->
            emitState(AccountTopUpState.ShowAccountDetails(account, _amount.value))
        }
    }

    fun initPayment(){
       // The account is captured here, so a later setAccount does not change a request that has
       // already launched.
       _currentAccount.value?.let { account ->
           isLoading.value = true
           // Request a payment session on the IO dispatcher
           viewModelScope.launch(dispatcherProvider.io()) {
               // Non-numeric text such as abc gives null, which ends the coroutine with an Error
               // state and no session request.
               val parsedAmount = _amount.value.toDoubleOrNull() ?: run {
                   isLoading.value = false
                   Timber.e("Invalid amount entered")
                   emitState(AccountTopUpState.Error("Invalid amount"))
                   return@launch
               }
               // Locale.US forces a dot separator with two decimals, so 12.5 becomes 12.50 and 7
               // becomes 7.00.
               val formattedAmount = String.format(Locale.US,"%.2f",parsedAmount)
               paymentManager.getSessionId(
                   amount = formattedAmount,
                   accountId = account.id,
                   onSuccess = {sessionIdResponse ->
                       isLoading.value = false
                       Timber.d("Payment session initialized successfully: $sessionIdResponse")
                       emitState(AccountTopUpState.LoadPaymentUI(sessionIdResponse.sessionId))
                   }, onError = {
                       // Handle error
                       isLoading.value = false
                       Timber.e("Failed to initialize payment session")
                       emitState(AccountTopUpState.Error("Failed to initialize payment"))
                   }
               )
           }
       } ?: run {
           // With no account, isLoading is left as it was and no request is made.
           Timber.e("No account selected")
           emitState(AccountTopUpState.Error("No account selected"))
       }
    }

    override fun handleAction(action: AccountTopUpAction) {
        super.handleAction(action)
        // Each action calls the matching public method, except ClearError, which drops the loading
        // flag and emits its own state.
        when(action){
            is AccountTopUpAction.UpdateAmount -> {
                updateAmount(action.amount)
            }
            is AccountTopUpAction.SetAccount -> {
                setAccount(action.account)
            }
            is AccountTopUpAction.InitPayment -> {
                initPayment()
            }
            is AccountTopUpAction.ClearError -> {
                isLoading.value = false
                emitState(AccountTopUpState.ClearError)
            }
        }
    }
}
