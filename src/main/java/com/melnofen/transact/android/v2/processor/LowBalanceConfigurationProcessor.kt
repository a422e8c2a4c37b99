/*
 * Turns the user's actions on a low-balance alert settings screen into screen states. Each action
 * carries the current item list, and a handler builds a new list and pushes it to stateStream; the
 * processor keeps no list of its own between actions. The first ViewStarted without saved items
 * builds the list from the account, in the order SMS, email, threshold, auto-add, delete. Save and
 * delete copy the original account with edited fields and send it through AccountsManager, and
 * server results, errors and expired sessions become success, error or sign-out states. The
 * top-level helpers check and format typed alert entries and phone numbers.
 */
package com.melnofen.transact.android.v2.processor

import android.content.res.Resources
import androidx.annotation.VisibleForTesting

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.dataControl.manager.AccountsManager
import com.melnofen.transact.android.v2.dataControl.network.BBException
import com.melnofen.transact.android.v2.dataControl.network.asBBException
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.model.domain.LowBalanceAccount
import com.melnofen.transact.android.v2.model.domain.SmsPhoneNumberStates
import com.melnofen.transact.android.v2.model.domain.TopOffAction
import com.melnofen.transact.android.v2.model.network.LowBalanceAccountInformativeResponse.Reason
import com.melnofen.transact.android.v2.model.transformer.AmountFormatter
import com.melnofen.transact.android.v2.model.transformer.LowBalanceAccountTransformer
import com.melnofen.transact.android.v2.navigation.ExpiredTokenMonitor
import com.melnofen.transact.android.v2.navigation.SignOutProvider
import com.melnofen.transact.android.v2.navigation.signOutIfExpired
import com.melnofen.transact.android.v2.ui.adapter.LowBalanceConfigurationItem
import com.melnofen.transact.android.v2.util.LowBalanceAlertValidator
import com.melnofen.transact.android.v2.util.ioToMain

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.addTo

import javax.inject.Inject

class LowBalanceConfigurationProcessor @Inject constructor(
    private val resources: Resources,
    private val accountsManager: AccountsManager,
    private val amountFormatter: AmountFormatter,
    private val signOutProvider: SignOutProvider,
    private val lbaTransformer: LowBalanceAccountTransformer,
    private val lowBalanceAlertValidator: LowBalanceAlertValidator,
    private val expiredTokenMonitor: ExpiredTokenMonitor,
    analytics: AnalyticsManager,
    rxSchedulers: RxSchedulers,
    subscriptions: CompositeDisposable
) : BaseProcessor<LowBalanceConfigurationState, LowBalanceConfigurationAction>(analytics, rxSchedulers, subscriptions) {

    companion object {
        /**
         * Threshold shown when the account has no positive alert amount of its own.
         */
        private const val DEFAULT_ALERT_AMOUNT = 20.0
    }

    override fun handleAction(action: LowBalanceConfigurationAction) {
        // The when is used as an expression, through .javaClass, so the compiler requires every
        // action type to have a branch.
        when (action) {
            is LowBalanceConfigurationAction.ViewStarted -> onViewStarted(action)
            is LowBalanceConfigurationAction.AutoAddToggled -> onAutoAddToggled(action)
            is LowBalanceConfigurationAction.ThresholdClicked -> handleThresholdClicked(action)
            is LowBalanceConfigurationAction.SaveClicked -> onSaveClicked(action)
            is LowBalanceConfigurationAction.AddAlertClicked -> onAddAlertClicked(action)
            is LowBalanceConfigurationAction.RemoveAlertClicked -> onRemoveAlertClicked(action)
            is LowBalanceConfigurationAction.ThresholdUpdated -> onThresholdUpdated(action)
            is LowBalanceConfigurationAction.DeleteClicked -> onDeleteClicked()
            is LowBalanceConfigurationAction.DeleteConfirmed -> onDeleteConfirmed(action)
            is LowBalanceConfigurationAction.AutoAddAmountClicked -> onAutoAddAmountClicked(action)
            is LowBalanceConfigurationAction.AutoAddPaymentClicked -> onAutoAddPaymentClicked(action)
            is LowBalanceConfigurationAction.PaymentMethodChosen -> onPaymentMethodChosen(action)
            is LowBalanceConfigurationAction.AutoAddAmountUpdated -> onAutoAddAmountUpdated(action)
            is LowBalanceConfigurationAction.InputChanged -> onInputChanged(action)
            is LowBalanceConfigurationAction.SmsAlertsConfirmed -> handleSmsAlertsConfirmed(action)
        }.javaClass
    }

    private fun onViewStarted(action: LowBalanceConfigurationAction.ViewStarted) {
        // Items already on the screen are shown again as they are, so edits are kept; the list is
        // rebuilt from the account only when there are none.
        action.currentItems?.let { items ->
            stateStream.accept(LowBalanceConfigurationState.ShowItems(items))
        } ?: run {
            val account = action.originalAccount

            val items = mutableListOf<LowBalanceConfigurationItem>()

            // The SMS section is added only for accounts that allow SMS; the other sections are
            // always added, though auto-add and delete may add nothing.
            if (account.smsAllowed) { items.addAll(carrierAlertItems(account, action)) }
            items.addAll(emailAlertItems(account, action))
            items.addAll(thresholdItems(account))
            items.addAll(autoAddItems(account, action))
            items.addAll(accountDeleteItems(account))

            stateStream.accept(LowBalanceConfigurationState.ShowItems(items))
        }
    }

    // CARRIERS ALERT VIEWS
    private fun carrierAlertItems(
        account: LowBalanceAccount,
        action: LowBalanceConfigurationAction.ViewStarted
    ): List<LowBalanceConfigurationItem> {
        // The section ends with a blank editable field where a new entry can be typed.
        return mutableListOf<LowBalanceConfigurationItem>().apply {
            add(LowBalanceConfigurationItem.Header(resources.getString(R.string.text)))
            addAll(carrierAlerts(account, action))
            add(
                LowBalanceConfigurationItem.AlertInput(
                    type = LowBalanceConfigurationItem.AlertInput.Type.PHONE,
                    isEditable = true,
                    text = "",
                    cellContentDescription = resources.getString(R.string.hint_add_phone)
                )
            )
        }
    }

    private fun carrierAlerts(
        account: LowBalanceAccount,
        action: LowBalanceConfigurationAction.ViewStarted
    ): List<LowBalanceConfigurationItem.AlertInput> {
        val list = mutableListOf<LowBalanceConfigurationItem.AlertInput>()

        // accounts without alerts start from the aggregated alerts of all accounts
        val statuses = if (account.hasAlerts) account.smsPhoneNumberStates else action.aggregatedSmsAlerts
        // Each saved number becomes a locked row with its formatted number and a status label; the
        // content description joins the number and the label for accessibility.
        statuses.forEach { status ->
            val phoneNumber = formatPhoneNumber(status.phoneNumber)
            list.add(LowBalanceConfigurationItem.AlertInput(
                type = LowBalanceConfigurationItem.AlertInput.Type.PHONE,
                isEditable = false,
                text = phoneNumber,
                phoneNumberStates = resources.getString(status.status.stringId),
                cellContentDescription = "$phoneNumber ${resources.getString(status.status.stringId)}"
            ))
        }

        return list
    }

    // EMAIL ALERT VIEWS
    private fun emailAlertItems(
        account: LowBalanceAccount,
        action: LowBalanceConfigurationAction.ViewStarted
    ): List<LowBalanceConfigurationItem> {
        return mutableListOf<LowBalanceConfigurationItem>().apply {
            add(LowBalanceConfigurationItem.Header(resources.getString(R.string.email)))
            addAll(emailAlerts(account, action))
            add(LowBalanceConfigurationItem.AlertInput(
                type = LowBalanceConfigurationItem.AlertInput.Type.EMAIL,
                isEditable = true,
                text = "",
                cellContentDescription = resources.getString(R.string.hint_add_email)
            ))
        }
    }

    private fun emailAlerts(
        account: LowBalanceAccount,
        action: LowBalanceConfigurationAction.ViewStarted
    ): List<LowBalanceConfigurationItem.AlertInput> {
        val list = mutableListOf<LowBalanceConfigurationItem.AlertInput>()

        // accounts without alerts start from the aggregated alerts of all accounts
        val emails = if (account.hasAlerts) account.emailAlerts else action.aggregatedEmailAlerts
        // Each address becomes a locked row whose text is also its content description.
        emails.forEach { email ->
            list.add(LowBalanceConfigurationItem.AlertInput(
                type = LowBalanceConfigurationItem.AlertInput.Type.EMAIL,
                isEditable = false,
                text = email,
                cellContentDescription = email
            ))
        }

        return list
    }

    // THRESHOLD VIEW
    private fun thresholdItems(account: LowBalanceAccount): List<LowBalanceConfigurationItem> {
        val list = mutableListOf<LowBalanceConfigurationItem>()

        // A zero or negative stored amount falls back to the default; for example 0.0 shows the
        // formatted 20.0 and stores 20.0 as the item's amount.
        val alertAmount = if (account.alertAmount > 0) account.alertAmount else DEFAULT_ALERT_AMOUNT
        val formattedAmount = amountFormatter.getFormattedAmount(alertAmount, account.currencyCode)

        list.add(LowBalanceConfigurationItem.ThresholdAmount(
            buttonText = formattedAmount,
            amount = alertAmount
        ))

        return list
    }

    // AUTO ADD VIEWS
    private fun autoAddItems(
        account: LowBalanceAccount,
        action: LowBalanceConfigurationAction.ViewStarted
    ): List<LowBalanceConfigurationItem> {
        val list = mutableListOf<LowBalanceConfigurationItem>()

        // The transformer may return null, and then the section is left out of the list.
        lbaTransformer.getAutoAddItem(account, action.paymentMethods)?.let { autoAddItem ->
            list.add(autoAddItem)
        }

        return list
    }

    // ACCOUNT DELETE BUTTON VIEW
    private fun accountDeleteItems(account: LowBalanceAccount): List<LowBalanceConfigurationItem> {
        val items = mutableListOf<LowBalanceConfigurationItem>()
        // The delete button appears only for accounts that already have alerts, since there is
        // nothing saved to delete otherwise.
        if (account.hasAlerts) {
            items.add(LowBalanceConfigurationItem.DeleteButton(showProgress = false, accountName = account.accountName))
        }
        return items
    }

    // THRESHOLD LOGIC
    private fun handleThresholdClicked(action: LowBalanceConfigurationAction.ThresholdClicked) {
        stateStream.accept(LowBalanceConfigurationState.ShowChooseThreshold)
    }

    private fun onThresholdUpdated(action: LowBalanceConfigurationAction.ThresholdUpdated) {

        // Builds one new threshold row from the chosen amount, formatted in the account's
        // currency.
        val defaultItem = LowBalanceConfigurationItem.ThresholdAmount(
            buttonText = amountFormatter.getFormattedAmount(action.amount, action.originalAccount.currencyCode),
            amount = action.amount
        )

        // Every ThresholdAmount item in the list is swapped for the new row, and all other items
        // keep their place.
        val items = action.currentList.map {
            when (it) {
                is LowBalanceConfigurationItem.ThresholdAmount -> defaultItem
                else -> it
            }
        }

        stateStream.accept(LowBalanceConfigurationState.ShowItems(items))
    }

    // AUTO ADD LOGIC
    private fun onAutoAddToggled(action: LowBalanceConfigurationAction.AutoAddToggled) {
        // Flips isChecked on each auto-add configuration row; scrollToBottom asks the view to
        // scroll so the section that grew or shrank is visible.
        val items = action.currentList.map {
            when (it) {
                is LowBalanceConfigurationItem.AutoAddToggle.AutoAddConfiguration -> it.copy(isChecked = !it.isChecked)
                else -> it
            }
        }

        stateStream.accept(LowBalanceConfigurationState.ShowItems(items = items, scrollToBottom = true))
    }

    private fun onAutoAddAmountClicked(action: LowBalanceConfigurationAction.AutoAddAmountClicked) {
        stateStream.accept(LowBalanceConfigurationState.ShowChooseAutoAddAmount)
    }

    private fun onAutoAddPaymentClicked(action: LowBalanceConfigurationAction.AutoAddPaymentClicked) {
        // Passes the currently selected payment method id so the chooser can mark it.
        stateStream.accept(LowBalanceConfigurationState.ShowChoosePaymentMethod(action.clickedItem.paymentMethodId))
    }

    private fun onPaymentMethodChosen(action: LowBalanceConfigurationAction.PaymentMethodChosen) {
        // Building the updated list is left to the transformer, which gets the payment method list
        // and the chosen id.
        val items = lbaTransformer.updateListWithChosenPaymentMethod(
            currentList = action.currentList,
            paymentMethods = action.paymentMethods,
            chosenPaymentMethodId = action.chosenPaymentMethodId
        )

        stateStream.accept(LowBalanceConfigurationState.ShowItems(items))
    }

    private fun onAutoAddAmountUpdated(action: LowBalanceConfigurationAction.AutoAddAmountUpdated) {
        // Both the display text and the raw amount are updated, so the row shows the value that
        // Save will later read.
        val items = action.currentList.map {
            when (it) {
                is LowBalanceConfigurationItem.AutoAddToggle.AutoAddConfiguration -> it.copy(
                    amountText = amountFormatter.getFormattedAmount(action.amount, action.originalAccount.currencyCode),
                    amount = action.amount
                )
                else -> it
            }
        }

        stateStream.accept(LowBalanceConfigurationState.ShowItems(items))
    }


    // INPUT LOGIC
    private fun onAddAlertClicked(action: LowBalanceConfigurationAction.AddAlertClicked) {
        // Items are matched by id, and flatMap lets the clicked row grow into two rows (a locked
        // entry plus a new blank field) or stay as one row with an error.
        stateStream.accept(LowBalanceConfigurationState.ShowItems(action.currentList.flatMap {
            if (it.id == action.clickedItem.id) {
                return@flatMap action.clickedItem.validateAndTransform(lowBalanceAlertValidator, resources)
            } else {
                return@flatMap listOf(it)
            }
        }))
    }

    private fun onRemoveAlertClicked(action: LowBalanceConfigurationAction.RemoveAlertClicked) {
        stateStream.accept(LowBalanceConfigurationState.ShowItems(action.currentList.flatMap {
            // Removal uses equality of the whole item, not id, so every row equal to the clicked
            // one is dropped.
            if (it == action.clickedItem) {
                return@flatMap emptyList<LowBalanceConfigurationItem>()
            } else {
                return@flatMap listOf(it)
            }
        }))
    }

    private fun onInputChanged(action: LowBalanceConfigurationAction.InputChanged) {
        stateStream.accept(LowBalanceConfigurationState.ShowItems(action.currentList.map {
            // Only the edited row gets the new text, and its error is cleared so a warning
            // vanishes once the user starts typing again.
            if (it.id == action.inputItem.id) {
                return@map action.inputItem.copy(text = action.updatedText, errorString = null)
            } else {
                return@map it
            }
        }))
    }

    // SAVE/VALIDATION LOGIC
    private fun onSaveClicked(action: LowBalanceConfigurationAction.SaveClicked) {
        // Every alert input is checked again, so text left in a blank field is committed or
        // flagged before saving.
        val items = action.currentList.flatMap {
            if (it is LowBalanceConfigurationItem.AlertInput) {
                return@flatMap it.validateAndTransform(
                    validator = lowBalanceAlertValidator,
                    resources = resources
                )
            } else {
                return@flatMap listOf(it)
            }
        }

        // The checked list is shown before the error check, so any error messages appear even when
        // the save stops here.
        stateStream.accept(LowBalanceConfigurationState.ShowItems(items = items))

        if (items.containsErrors()) {
            return
        }

        // Progress is shown only once the input is valid and a request is going to be sent.
        stateStream.accept(LowBalanceConfigurationState.ShowProgress)

        // Only locked phone rows are saved; the dashes added by formatPhoneNumber are stripped, so
        // "555-123-4567" is sent as "5551234567" with state "Good".
        val carrierInputs = items.filterIsInstance<LowBalanceConfigurationItem.AlertInput>()
                .filter { alertItem ->
                    alertItem.type == LowBalanceConfigurationItem.AlertInput.Type.PHONE &&
                            !alertItem.isEditable
                }
                .map {
                    SmsPhoneNumberStates(
                        phoneNumber = it.text.replace("-", ""),
                        state = "Good"
                    )
                }

        // Only locked email rows count, so the blank editable field is never saved as an address.
        val emailInputs = items.filterIsInstance<LowBalanceConfigurationItem.AlertInput>()
                .filter { alertItem ->
                    alertItem.type == LowBalanceConfigurationItem.AlertInput.Type.EMAIL &&
                            !alertItem.isEditable
                }
                .map {
                    it.text
                }

        // first() throws if the list holds no ThresholdAmount item; a list built by onViewStarted
        // always has one.
        val amount = items.filterIsInstance<LowBalanceConfigurationItem.ThresholdAmount>()
                .first().amount

        // A top-off action is sent only when an auto-add row exists and is checked; otherwise null
        // is sent, which removes any top-off from the saved account.
        val autoAddAlert: TopOffAction? = items.filterIsInstance<LowBalanceConfigurationItem.AutoAddToggle.AutoAddConfiguration>()
                .firstOrNull()
                ?.takeIf { it.isChecked }
                ?.let {
                    TopOffAction(
                        paymentMethodId = it.paymentMethodId,
                        topOffAmount = it.amount
                    )
                }

        // Only the edited fields are replaced; the rest of the account is copied from the
        // original.
        val account = action.originalAccount.copy(
            alertAmount = amount,
            emailAlerts = emailInputs,
            smsPhoneNumberStates = carrierInputs,
            topOffAction = autoAddAlert
        )

        updateLowBalanceAlerts(account)
    }

    private fun handleSmsAlertsConfirmed(action: LowBalanceConfigurationAction.SmsAlertsConfirmed) {
        // Saves an account the action already holds, without reading the item list again.
        updateLowBalanceAlerts(action.updatedAccount)
    }

    private fun updateLowBalanceAlerts(updatedAccount: LowBalanceAccount): Disposable {
        // The request result becomes one state, which is delivered to stateStream on the main
        // thread; the subscription is added to subscriptions so it can be disposed with the
        // processor.
        return accountsManager.updateLowBalanceAlerts(updatedAccount)
                .map { response ->
                    when (response.response.reason) {
                        // The two failure reasons become an error state, and any other reason
                        // counts as success.
                        Reason.UNKNOWN,
                        Reason.CODE_FAILED -> {
                            // UNKNOWN gets a generic title and CODE_FAILED a registration title;
                            // the server's message is the body, and the refreshed alerts are
                            // passed along so the view can show them.
                            val errorMessageResId = when (response.response.reason) {
                                Reason.UNKNOWN -> R.string.something_went_wrong
                                else -> R.string.error_text_alert_registration
                            }

                            LowBalanceConfigurationState.ShowUpdateLowBalanceAlertsError(
                                updatedAccount = updatedAccount,
                                title = resources.getString(errorMessageResId),
                                message = response.response.message,
                                lowBalanceResponse = response.refreshedAlerts
                            )
                        }
                        else -> LowBalanceConfigurationState.ShowSuccess(updatedAccount)
                    }
                }
                .signOutIfExpired(expiredTokenMonitor)
                .onErrorReturn { throwable -> LowBalanceConfigurationState.ShowError(throwable.asBBException().serverMessageOrDefault()) }
                .ioToMain(rxSchedulers)
                .subscribe(stateStream)
                .addTo(subscriptions)
    }

    private fun List<LowBalanceConfigurationItem>.containsErrors(): Boolean {
        // An empty list has no errors; otherwise only alert inputs with an errorString count, so
        // other item types cannot stop a save.
        if (isEmpty()) {
            return false
        }
        val items = this.filterIsInstance(LowBalanceConfigurationItem.AlertInput::class.java)

        return items.any { it.errorString != null }
    }

    private fun onDeleteClicked() {
        stateStream.accept(LowBalanceConfigurationState.ShowConfirmDelete)
    }

    /**
     * Deletion shows a spinner on the delete button, sends a cleared account, and on success
     * reports ShowSuccess with that cleared account.
     */
    private fun onDeleteConfirmed(action: LowBalanceConfigurationAction.DeleteConfirmed) {

        val items = action.currentList.map {
            if (it is LowBalanceConfigurationItem.DeleteButton) {
                it.copy(showProgress = true)
            } else {
                it
            }
        }

        // Clears the amount, the email list and the top-off action; all other fields, phone
        // numbers included, are copied from the original account.
        val deleteAccount = action.originalAccount.copy(
            alertAmount = 0.0,
            emailAlerts = emptyList(),
            topOffAction = null
        )

        // The response body is not read; any successful reply becomes ShowSuccess.
        val deleteNetwork = accountsManager.updateLowBalanceAlerts(deleteAccount)
                .flatMapObservable {
                    Observable.just(LowBalanceConfigurationState.ShowSuccess(deleteAccount))
                }

        // The spinner list is emitted right away, and the network result follows when it arrives,
        // so the button shows progress during the request.
        Observable.mergeArray(
            Observable.just(LowBalanceConfigurationState.ShowItems(items, false, false)),
            deleteNetwork
        )
                .onErrorResumeNext(Function { throwable ->
                    if (throwable.asBBException().isExpiredRefreshTokenError()) {
                        // An expired refresh token signs the user out and ends the stream with no
                        // further state.
                        signOutProvider.signOut(SignOutProvider.SignOutType.EXPIRED_TOKEN)
                        Observable.empty()
                    } else {
                        // Any other error shows the action's list again, which has no spinner,
                        // followed by the error message.
                        Observable.just(
                            LowBalanceConfigurationState.ShowItems(action.currentList), // reset loading state
                            LowBalanceConfigurationState.ShowError(throwable.serverMessageOrDefault())
                        )
                    }
                })
                .ioToMain(rxSchedulers)
                .subscribe(stateStream)
                .addTo(subscriptions)
    }

    /** Return the server provided error message, if provided, else return default error message. */
    private fun Throwable.serverMessageOrDefault(): String {
        // Uses the message from a server error body when there is one, else the save-failure
        // string.
        val bbException = asBBException()
        return when (bbException) {
            is BBException.ServerError -> bbException.body?.message
                    ?: resources.getString(R.string.error_save_low_balance_message)
            else -> resources.getString(R.string.error_save_low_balance_message)
        }
    }
}

/**
 * Only editable rows with text are checked. A valid entry becomes a locked row and a new blank
 * field of the same type is added after it. An invalid entry stays editable and gets an error. Any
 * other row is returned as it is. For example, a valid editable PHONE "5551234567" becomes a
 * locked "555-123-4567" followed by a blank PHONE field.
 */
@VisibleForTesting
fun LowBalanceConfigurationItem.AlertInput.validateAndTransform(
    validator: LowBalanceAlertValidator,
    resources: Resources
): List<LowBalanceConfigurationItem.AlertInput> {
    return if (isEditable && text.isNotEmpty()) {
        if (validator.isValidInput(this)) {
            // Email addresses keep their text, and phone numbers are given dashes before they are
            // locked.
            val displayText = when (type) {
                LowBalanceConfigurationItem.AlertInput.Type.EMAIL -> text
                LowBalanceConfigurationItem.AlertInput.Type.PHONE -> formatPhoneNumber(text)
            }

            listOf(
                copy(isEditable = false, cellContentDescription = displayText, text = displayText, errorString = null),
                LowBalanceConfigurationItem.AlertInput(
                    type = type,
                    isEditable = true,
                    cellContentDescription = "",
                    text = ""
                )
            )
        } else {
            val errorText = when (type) {
                LowBalanceConfigurationItem.AlertInput.Type.EMAIL -> resources.getString(R.string.invalid_email)
                LowBalanceConfigurationItem.AlertInput.Type.PHONE -> resources.getString(R.string.invalid_phone)
            }

            // The content description reads the entry and then the error, so a screen reader
            // announces both.
            val textWithError = "$text, $errorText"
            listOf(copy(
                cellContentDescription = textWithError,
                errorString = errorText
            ))
        }
    } else {
        // Locked rows and empty fields pass through unchanged, whatever errorString they already
        // have.
        listOf(this)
    }
}

/**
 * Inserts a dash before the last four characters, then another before the last eight of the
 * result. For "5551234567" this gives "555123-4567", then "555-123-4567", and the last step keeps
 * the whole string, so the result is "555-123-4567".
 */
private fun formatPhoneNumber(text: String): String {
    // The substrings need at least ten characters; a shorter string throws
    // StringIndexOutOfBoundsException.
    val first = text.substring(0, text.length - 4)
    val second = text.substring(text.length - 4, text.length)
    val third = "$first-$second"

    val firstNext = third.substring(0, third.length - 8)
    val secondNext = third.substring(third.length - 8, third.length)
    val thirdNext = "$firstNext-$secondNext"

    // For exactly ten characters firstLast is empty. An eleven-character "15551234567" gives
    // firstLast "1", which is joined with no separator, so the result is "1555-123-4567".
    val firstLast = thirdNext.substring(0, thirdNext.length - 12)
    val secondLast = thirdNext.substring(thirdNext.length - 12, thirdNext.length)
    return "$firstLast$secondLast"
}
