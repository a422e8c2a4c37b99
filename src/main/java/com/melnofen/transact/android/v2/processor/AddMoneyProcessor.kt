/*
 * Drives the add-money flow: picking an account, typing an amount on a numpad, checking it against
 * the account's deposit limits, loading payment methods into a DepositSummary, choosing or adding
 * a method, and submitting the deposit. No flow state is kept in fields. Each action carries the
 * current amount, DecimalState, account or summary, and each handler emits new AddMoneyState
 * values on stateStream, often embedding the next action the view should send back. Both network
 * calls go through cardManager, are wrapped by signOutIfExpired, turn every error into an error
 * state, and are tracked in subscriptions.
 */
package com.melnofen.transact.android.v2.processor

import android.content.res.Resources
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.dataControl.manager.CardManager
import com.melnofen.transact.android.v2.dataControl.manager.DepositResult
import com.melnofen.transact.android.v2.dataControl.network.asBBException
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.di.EAccountsFeatureFlags
import com.melnofen.transact.android.v2.model.domain.AddMoneyPaymentMethod
import com.melnofen.transact.android.v2.model.network.Account
import com.melnofen.transact.android.v2.model.roomCompatible.IInstitutionFeatures
import com.melnofen.transact.android.v2.navigation.ExpiredTokenMonitor
import com.melnofen.transact.android.v2.navigation.signOutIfExpired
import com.melnofen.transact.android.v2.transform.PaymentMethodFormatter
import com.melnofen.transact.android.v2.ui.ChooseAccountAdapterItem
import com.melnofen.transact.android.v2.ui.adapter.ChoosePaymentMethodAdapterItem
import com.melnofen.transact.android.v2.ui.view.binder.AccountRowBinder
import com.livefront.debugger.featureflags.FeatureFlagManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.math.BigInteger
import javax.inject.Inject
import kotlin.math.pow
import kotlin.math.roundToLong
import timber.log.Timber

private const val DEFAULT_MAX_DEPOSIT = 1000000L

class AddMoneyProcessor @Inject constructor(
    private val cardManager: CardManager,
    private val accountFormatter: AccountRowBinder,
    private val expiredTokenMonitor: ExpiredTokenMonitor,
    private val featureFlags: FeatureFlagManager,
    private val formatter: PaymentMethodFormatter,
    private val institutionFeatures: IInstitutionFeatures,
    private val res: Resources,
    analytics: AnalyticsManager,
    rxSchedulers: RxSchedulers,
    subscriptions: CompositeDisposable
) : BaseProcessor<AddMoneyState, AddMoneyAction>(analytics, rxSchedulers, subscriptions) {

    /**
     * Recomputed on every read. Both the flag and the institution must allow adding. Otherwise an
     * account with no saved methods gets ShowNoPaymentsError and the method list has no Create
     * row.
     */
    private val canUserAddPaymentMethod: Boolean
        get() = featureFlags.getFeatureState(EAccountsFeatureFlags.AddPaymentMethod.featureFlag) && institutionFeatures.supportsAddPaymentMethod()

    /**
     * Each action goes to exactly one handler, and all output goes through stateStream rather than
     * return values.
     */
    override fun handleAction(action: AddMoneyAction) {
        when (action) {
            is AddMoneyAction.ViewOnScreen -> handleViewOnScreen(action)
            is AddMoneyAction.NextTap -> handleNextTap(action)
            is AddMoneyAction.ChooseAccountNextTap -> handleAccountChosen(action)
            is AddMoneyAction.DigitTap -> handleDigitTap(action)
            is AddMoneyAction.BackspaceTap -> handleBackspaceTap(action)
            is AddMoneyAction.DecimalTap -> handleDecimalTap(action)
            is AddMoneyAction.SelectPaymentMethodTap -> handleSelectPaymentMethodTap(action)
            is AddMoneyAction.SubmitDepositTap -> handleSubmitDepositTap(action)
            is AddMoneyAction.ChangePaymentTap -> handleChangePaymentTap(action)
            is AddMoneyAction.ChoosePaymentRowTap -> handleChoosePaymentRowTap(action)
            is AddMoneyAction.CancelErrorTap -> handleCancelErrorTap(action)
            is AddMoneyAction.PaymentMethodAdded -> handlePaymentMethodAdded(action)
            is AddMoneyAction.UnauthorizedPaymentErrorDismissed -> handleUnauthorizedPaymentErrorDismissed(action)
            is AddMoneyAction.OverwritePaymentConfirmed -> handleOverwritePaymentConfirmed(action)
            is AddMoneyAction.UseExistingPaymentConfirmed -> handleUseExistingPaymentConfirmed(action)
            is AddMoneyAction.AccountRowTap -> handleAccountRowTap(action)
        }
    }

    /**
     * Rebuilds the screen in two phases. chooseDisplay sets up the first view from the account
     * list, then scrollToAmount replays whatever progress the action carries, so a recreated
     * screen returns to where the user was.
     */
    private fun handleViewOnScreen(action: AddMoneyAction.ViewOnScreen) {
        // With exactly one account the chooser is skipped and the numpad opens at zero with
        // DecimalState.NONE. Any other count, including zero, shows the chooser list, which is
        // empty when there are no accounts.
        val chooseDisplay = if (action.initialAccounts.size == 1) {
            analytics.onFirebaseEvent(FirebaseEvent.ScreenView.AddMoneyInput)
            val account = action.initialAccounts[0]
            val amount = BigInteger.ZERO
            val decimalState = DecimalState.NONE
            val displayString = formatter.formatPartialAmount(amount, account, decimalState, false)
            Observable.concat(
                Observable.just(AddMoneyState.NonPayment.ShowNumpad(account)),
                Observable.just(
                    AddMoneyState.NonPayment.ShowAmount(
                        displayString = displayString,
                        amount = amount,
                        decimalState = decimalState,
                        accessibilityAnnouncement = displayString + " " + account.currencyCode,
                        targetAccount = account
                    )
                )
            )
        } else {
            analytics.onFirebaseEvent(FirebaseEvent.ScreenView.AddMoneySelectAccount)
            val accounts = action.initialAccounts.map { account ->
                ChooseAccountAdapterItem(
                    nameText = account.name,
                    balanceText = accountFormatter.getBalanceString(account),
                    balanceColor = accountFormatter.getBalanceColor(account.balance),
                    account = account
                )
            }
            // Each row keeps its Account, so a later tap can build the next action from it.
            Observable.just(AddMoneyState.NonPayment.ShowChooseAccounts(accounts))
        }

        val scrollToAmount = when {
            // Order of the branches matters. A saved summary and binding also need a chosen
            // account, and they restore the summary with the amount behind it. A chosen account
            // alone restores the numpad and amount. A selected but unconfirmed account restores
            // the highlighted row and its Next action. Otherwise nothing is replayed.
            action.mostRecentDepositSummary != null && action.mostRecentDepositBinding != null && action.chosenAccount != null -> {
                // Both sources are synchronous just values, so merge emits them in the listed
                // order.
                Observable.merge(
                    Observable.just(
                        AddMoneyState.NonPayment.ShowDepositSummary(
                            depositSummaryBinding = action.mostRecentDepositBinding!!,
                            depositSummary = action.mostRecentDepositSummary!!
                        )
                    ),
                    Observable.just(
                        AddMoneyState.NonPayment.ShowAmount(
                            displayString = action.displayString,
                            amount = action.currentAmount,
                            decimalState = action.currentDecimalState,
                            accessibilityAnnouncement = action.displayString + " " + action.chosenAccount.currencyCode,
                            targetAccount = action.chosenAccount
                        )
                    )
                )
            }

            action.chosenAccount != null -> {
                Observable.merge(
                    Observable.just(AddMoneyState.NonPayment.ShowNumpad(action.chosenAccount)),
                    Observable.just(
                        AddMoneyState.NonPayment.ShowAmount(
                            displayString = action.displayString,
                            amount = action.currentAmount,
                            decimalState = action.currentDecimalState,
                            accessibilityAnnouncement = action.displayString + " " + action.chosenAccount.currencyCode,
                            targetAccount = action.chosenAccount
                        )
                    )
                )
            }

            // selectedAccount is only highlighted; its Next action is rebuilt here rather than
            // carried in the action.
            action.selectedAccount != null -> {
                val accountNextTap = AddMoneyAction.ChooseAccountNextTap(action.selectedAccount)
                Observable.merge(
                    Observable.just(AddMoneyState.NonPayment.ShowChooseAccountNext(accountNextTap)),
                    Observable.just(
                        AddMoneyState.NonPayment.SelectAccount(action.selectedAccount)
                    )
                )
            }

            else -> Observable.empty()
        }

        // concatArray keeps the chooseDisplay states ahead of the restored ones, so the restored
        // states arrive last.
        Observable.concatArray(chooseDisplay, scrollToAmount).subscribe(stateStream).addTo(subscriptions)
    }

    /**
     * Starts the numpad for the confirmed account at zero with no decimal. It emits ShowNumpad
     * before ShowAmount, the same pair the single-account path of handleViewOnScreen produces.
     */
    private fun handleAccountChosen(action: AddMoneyAction.ChooseAccountNextTap) {
        analytics.onFirebaseEvent(FirebaseEvent.ScreenView.AddMoneyInput)
        val amount = BigInteger.ZERO
        val decimalState = DecimalState.NONE
        val displayString = formatter.formatPartialAmount(amount, action.account, decimalState, false)
        stateStream.accept(AddMoneyState.NonPayment.ShowNumpad(action.account))
        stateStream.accept(
            AddMoneyState.NonPayment.ShowAmount(
                displayString = displayString,
                amount = amount,
                decimalState = decimalState,
                accessibilityAnnouncement = displayString + " " + action.account.currencyCode,
                targetAccount = action.account
            )
        )
    }

    /**
     * Validates the typed amount, which is in minor units, before loading payment methods. A zero
     * amount does nothing at all.
     */
    private fun handleNextTap(action: AddMoneyAction.NextTap) {
        val depositAmountInMinorUnits = action.currentAmount
        val targetAccount = action.targetAccount

        if (depositAmountInMinorUnits == BigInteger.ZERO) {
            // Don't do anything
            return
        }

        // Max/min come in major units, so scale them to minor units by the currency scale
        val maximumAmount =
            (targetAccount.depositMax * 10.0.pow(targetAccount.currencyScale.toDouble())).roundToLong()
        // Example: depositMax 500.0 with currencyScale 2 gives 500.0 × 100 = 50000 minor units,
        // and depositMin 0.5 gives 50. roundToLong rounds to the nearest minor unit instead of
        // truncating.
        val minimumAmount =
            (targetAccount.depositMin * 10.0.pow(targetAccount.currencyScale.toDouble())).roundToLong()

        // A zero maximum skips the minimum check too, so any non-zero amount goes on.
        if (maximumAmount == 0L) {
            // Max amount unspecified, so skip the range check
            loadPaymentMethods(targetAccount, depositAmountInMinorUnits)
            return
        }

        // Both bounds are inclusive. With max 50000 and min 50, amounts 50 and 50000 load methods.
        // 50001 shows the too-large notice, with the maximum formatted at two decimals, and 49
        // shows the too-small one.
        if (depositAmountInMinorUnits.toLong() > maximumAmount) {
            stateStream.accept(
                AddMoneyState.NonPayment.ShowDepositTooLarge(
                    displayString = formatter.formatPartialAmount(maximumAmount.toBigInteger(), targetAccount, DecimalState.TWO, true)
                )
            )
        } else if (depositAmountInMinorUnits.toLong() < minimumAmount) {
            stateStream.accept(
                AddMoneyState.NonPayment.ShowDepositTooSmall(
                    displayString = formatter.formatPartialAmount(minimumAmount.toBigInteger(), targetAccount, DecimalState.TWO, true)
                )
            )
        } else {
            loadPaymentMethods(targetAccount, depositAmountInMinorUnits)
        }
    }

    /**
     * Applies one numpad digit to an amount held in hundredths. In NONE the digit is appended to
     * the whole part; after the decimal point it fills tenths, then hundredths. In TWO the digit
     * is ignored, though ShowAmount is still re-emitted with unchanged values.
     */
    private fun handleDigitTap(action: AddMoneyAction.DigitTap) {
        var currentAmount = action.currentAmount
        var decimalState = action.decimalState
        when (decimalState) {
            DecimalState.NONE -> {
                // Amount should not exceed a maximum of 10000 dollars
                currentAmount =
                    currentAmount.multiply(BigInteger.TEN).add(BigInteger.valueOf(action.digit * 100L))
                // Example: 1200 (12.00) with digit 5 gives 1200 × 10 + 500 = 12500 (125.00). From
                // 100000 (1000.00), digit 1 would give 1000100, above 1000000, so the tap is
                // dropped without emitting anything. Digit 0 gives exactly 1000000 and is kept.
                if (currentAmount.toLong() > 10000 * 100) {
                    return
                }
            }
            DecimalState.PRESSED -> {
                // The first fractional digit counts tens of hundredths: 12500 with digit 3 becomes
                // 12530 (125.30).
                decimalState = DecimalState.ONE

                currentAmount = currentAmount.add(BigInteger.valueOf(action.digit * 10L))
            }
            DecimalState.ONE -> {
                // The second fractional digit adds directly: 12530 with digit 7 becomes 12537
                // (125.37).
                decimalState = DecimalState.TWO
                currentAmount = currentAmount.add(BigInteger.valueOf(action.digit.toLong()))
            }
            DecimalState.TWO -> {
                // don't care
            }
        }

        val displayString = formatter.formatPartialAmount(currentAmount, action.targetAccount, decimalState, false)
        stateStream.accept(
            AddMoneyState.NonPayment.ShowAmount(
                displayString = displayString,
                amount = currentAmount,
                decimalState = decimalState,
                accessibilityAnnouncement = displayString + " " + action.targetAccount.currencyCode,
                targetAccount = action.targetAccount
            )
        )
    }

    /**
     * Undoes the last keypress, mirroring handleDigitTap state by state. An amount of zero in NONE
     * stays zero.
     */
    private fun handleBackspaceTap(action: AddMoneyAction.BackspaceTap) {
        var currentAmount = action.currentAmount
        var decimalState = action.decimalState
        when (decimalState) {
            DecimalState.NONE -> {
                // Drops the last whole digit: 12500 / 10 = 1250, minus 1250 mod 100 = 50, gives
                // 1200 (12.00). Likewise 500 gives 50 − 50 = 0.
                val tensDigit = currentAmount.divide(BigInteger.TEN)
                currentAmount = tensDigit.subtract(tensDigit.mod(BigInteger.valueOf(100)))
            }
            DecimalState.PRESSED -> {
                // Only removes the decimal point; the amount is untouched because no fractional
                // digit was entered.
                decimalState = DecimalState.NONE
            }
            DecimalState.ONE -> {
                decimalState = DecimalState.PRESSED

                // Clears the whole fractional part: 12530 − 30 = 12500.
                currentAmount = currentAmount.subtract(currentAmount.mod(BigInteger.valueOf(100)))
            }
            DecimalState.TWO -> {
                // Example: 12537 − 7 = 12530, back to one fractional digit.
                decimalState = DecimalState.ONE

                // Just a tens value, so just subtract the single cents number
                currentAmount = currentAmount.subtract(currentAmount.mod(BigInteger.TEN))
            }
        }

        val displayString = formatter.formatPartialAmount(currentAmount, action.targetAccount, decimalState, false)
        stateStream.accept(
            AddMoneyState.NonPayment.ShowAmount(
                displayString = displayString,
                amount = currentAmount,
                decimalState = decimalState,
                accessibilityAnnouncement = displayString + " " + action.targetAccount.currencyCode,
                targetAccount = action.targetAccount
            )
        )
    }

    /**
     * A decimal tap only matters in NONE, where it moves to PRESSED. In any later state it changes
     * nothing but still re-emits ShowAmount.
     */
    private fun handleDecimalTap(action: AddMoneyAction.DecimalTap) {
        val decimalState = action.decimalState
        val newDecimalState = if (decimalState == DecimalState.NONE) DecimalState.PRESSED else decimalState

        val displayString = formatter.formatPartialAmount(action.currentAmount, action.targetAccount, newDecimalState, false)
        stateStream.accept(
            AddMoneyState.NonPayment.ShowAmount(
                displayString = displayString,
                amount = action.currentAmount,
                decimalState = newDecimalState,
                accessibilityAnnouncement = displayString + " " + action.targetAccount.currencyCode,
                targetAccount = action.targetAccount
            )
        )
    }

    /**
     * Applies the row chosen in the payment list to the summary. The Create row maps to
     * NoPaymentMethod, and any other row becomes Chosen with its method. Choices that clash with a
     * pending New method pause on a confirmation whose action already carries the updated summary.
     */
    private fun handleSelectPaymentMethodTap(action: AddMoneyAction.SelectPaymentMethodTap) {
        val target = when (val selectedRow = action.selectedRow) {
            is ChoosePaymentMethodAdapterItem.CreatePayment -> PaymentMethodChoice.NoPaymentMethod
            is ChoosePaymentMethodAdapterItem.PaymentMethod -> PaymentMethodChoice.Chosen(selectedRow.paymentMethod)
        }
        val newDepositSummary = action.depositSummary.copy(paymentMethod = target)
        // Without a pending New method, the empty add form is shown and the summary is re-emitted
        // with nothing selected.
        if (target == PaymentMethodChoice.NoPaymentMethod) {
            // They selected the 'Add a new payment method' row
            if (action.depositSummary.paymentMethods.any { it is AddMoneyPaymentMethod.New }) {
                // We already have a new payment method, confirm
                stateStream.accept(
                    AddMoneyState.NonPayment.ShowConfirmOverwritePayment(
                        confirmAction = AddMoneyAction.OverwritePaymentConfirmed(newDepositSummary)
                    )
                )
                return
            }

            // Nothing in the pipeline yet, add payment method
            stateStream.accept(
                AddMoneyState.NonPayment.ShowAddPaymentMethod(
                    takenNicknames = action.depositSummary.getTakenNicknames(),
                    currentForm = null
                )
            )

            stateStream.accept(
                AddMoneyState.NonPayment.ShowDepositSummary(
                    depositSummaryBinding = formatter.toViewBinding(newDepositSummary),
                    depositSummary = newDepositSummary
                )
            )
        } else if (target is PaymentMethodChoice.Chosen && target.method is AddMoneyPaymentMethod.Saved) {
            // They selected an existing saved payment method
            // Is there a new payment method set to be saved?
            if (action.depositSummary.paymentMethods.any { it is AddMoneyPaymentMethod.New && (it.form.savedCardOption is AddPaymentForm.SaveCardOption.On) }) {
                // We already have a new payment method, confirm
                stateStream.accept(
                    AddMoneyState.NonPayment.ShowConfirmUseExistingPayment(
                        confirmAction = AddMoneyAction.UseExistingPaymentConfirmed(newDepositSummary)
                    )
                )
                // Stops here until the user confirms. Only a New method with SaveCardOption.On
                // leads to this; a New method without it stays listed while the saved method is
                // selected without asking.
                return
            }

            // Go back to deposit summary
            stateStream.accept(
                AddMoneyState.NonPayment.ShowDepositSummary(
                    depositSummaryBinding = formatter.toViewBinding(newDepositSummary),
                    depositSummary = newDepositSummary
                )
            )
        } else {
            // Reached when a New method row is picked; it simply becomes the selection.
            stateStream.accept(
                AddMoneyState.NonPayment.ShowDepositSummary(
                    depositSummaryBinding = formatter.toViewBinding(newDepositSummary),
                    depositSummary = newDepositSummary
                )
            )
        }
    }

    /**
     * Builds the payment-method list from the summary: one row per method, checked when it equals
     * the current choice, plus a Create row when adding is allowed. A New method has no server id,
     * so the string of its form's hashCode is used as the row id.
     */
    private fun handleChangePaymentTap(action: AddMoneyAction.ChangePaymentTap) {
        val options = action.depositSummary.paymentMethods.map { method ->
            ChoosePaymentMethodAdapterItem.PaymentMethod(
                iconId = formatter.getDrawableId(method),
                cardDigits = formatter.getMaskedDigits(method),
                id = when (method) {
                    is AddMoneyPaymentMethod.Saved -> method.method.id
                    is AddMoneyPaymentMethod.New -> method.form.hashCode().toString()
                },
                isChecked = PaymentMethodChoice.Chosen(method) == action.depositSummary.paymentMethod,
                paymentMethod = method
            )
        } + if (canUserAddPaymentMethod) {
           listOf(
               ChoosePaymentMethodAdapterItem.CreatePayment(
                   isChecked = action.depositSummary.paymentMethod == PaymentMethodChoice.NoPaymentMethod
               )
           )
        } else {
            emptyList()
        }
        // At least one row must be checked here, or first throws NoSuchElementException. The
        // checked row seeds selectTapAction, so confirming without tapping keeps the current
        // choice.
        val checked = options.first { it.isChecked }
        // When the Create row is the only option there is nothing to pick, so the add form opens
        // directly.
        if (options.all { it is ChoosePaymentMethodAdapterItem.CreatePayment }) {
            stateStream.accept(
                AddMoneyState.NonPayment.ShowAddPaymentMethod(
                    takenNicknames = action.depositSummary.getTakenNicknames(),
                    currentForm = null
                )
            )
        } else {
            stateStream.accept(
                AddMoneyState.NonPayment.ShowChoosePaymentMethod(
                    items = options,
                    selectTapAction = AddMoneyAction.SelectPaymentMethodTap(
                        selectedRow = checked,
                        depositSummaryViewBinding = action.depositSummaryViewBinding,
                        depositSummary = action.depositSummary
                    )
                )
            )
        }
    }

    /**
     * Makes the list single-select: a row is checked only if it equals the tapped item. The
     * pending select action is moved to that row, so the next confirmation applies it.
     */
    private fun handleChoosePaymentRowTap(action: AddMoneyAction.ChoosePaymentRowTap) {
        val newItems = action.items.map { item ->
            when (item) {
                is ChoosePaymentMethodAdapterItem.CreatePayment -> {
                    item.copy(isChecked = action.tappedItem == item)
                }
                is ChoosePaymentMethodAdapterItem.PaymentMethod -> {
                    item.copy(isChecked = action.tappedItem == item)
                }
            }
        }

        stateStream.accept(
            AddMoneyState.NonPayment.ShowChoosePaymentMethod(
                items = newItems,
                selectTapAction = action.selectTapAction.copy(selectedRow = action.tappedItem)
            )
        )
    }

    /**
     * Submits the deposit only when a method is chosen; with NoPaymentMethod the tap is ignored.
     * ShowSubmitProgress goes out first, followed by the mapped result or error state.
     */
    private fun handleSubmitDepositTap(action: AddMoneyAction.SubmitDepositTap) {
        if (action.depositSummary.paymentMethod !is PaymentMethodChoice.Chosen) {
            // NOP
            return
        }

        stateStream.accept(AddMoneyState.Payment.ShowSubmitProgress)

        cardManager.submitDeposit(
            depositSummary = action.depositSummary,
            paymentMethod = (action.depositSummary.paymentMethod as PaymentMethodChoice.Chosen).method
        ).compose(rxSchedulers.ioToMain())
            .signOutIfExpired(expiredTokenMonitor)
            .map {
                when (it) {
                    is DepositResult.Success -> {
                        AddMoneyState.Payment.ShowSubmitSuccess(depositResult = it)
                    }
                    // An authorization failure reopens the card form through the dismiss action.
                    // For that, the chosen method is cast to New here and its form is carried
                    // along with the summary.
                    DepositResult.PaymentAuthorizationError -> {
                        AddMoneyState.NonPayment.ShowCardNotAuthorized(
                            cancelAction = AddMoneyAction.UnauthorizedPaymentErrorDismissed(
                                form = ((action.depositSummary.paymentMethod as PaymentMethodChoice.Chosen).method as AddMoneyPaymentMethod.New).form,
                                depositSummaryViewBinding = action.depositSummaryViewBinding,
                                depositSummary = action.depositSummary
                            )
                        )
                    }
                }
            }
            .onErrorReturn {
                // Every error is logged and offered as retry or cancel. Retry resends this same
                // submit marked isRetry; cancel returns to the unchanged summary. A New method
                // gets a titled dialog with R.string.error_add_payment passed to dialogMessage,
                // and a saved method gets ShowSubmitError.
                val error = it.asBBException()
                Timber.e(error)
                val reentryAction = AddMoneyAction.CancelErrorTap(
                    depositSummaryViewBinding = action.depositSummaryViewBinding,
                    depositSummary = action.depositSummary
                )
                if ((action.depositSummary.paymentMethod as PaymentMethodChoice.Chosen).method is AddMoneyPaymentMethod.New) {
                    AddMoneyState.NonPayment.ShowAddPaymentSubmitError(
                        title = error.dialogTitle(res),
                        message = error.dialogMessage(res, R.string.error_add_payment),
                        retryTapAction = action.copy(isRetry = true),
                        cancelTapAction = reentryAction
                    )
                } else {
                    AddMoneyState.Payment.ShowSubmitError(
                        retryTapAction = action.copy(isRetry = true),
                        cancelTapAction = reentryAction
                    )
                }
            }
            .subscribe(stateStream)
            .addTo(subscriptions)
    }

    /**
     * Shows ShowProgress, fetches the saved methods and fee, and emits a DepositSummary for the
     * validated amount. The default selection is the first saved method flagged isDefault, else
     * the first saved method, else NoPaymentMethod, which only happens when the list is empty.
     */
    private fun loadPaymentMethods(targetAccount: Account, depositAmountInMinorUnits: BigInteger) {
        stateStream.accept(AddMoneyState.NonPayment.ShowProgress)

        cardManager.getPaymentMethods()
            .compose(rxSchedulers.ioToMain())
            .signOutIfExpired(expiredTokenMonitor)
            .map { paymentMethodResponse ->
                val paymentMethods = paymentMethodResponse.savedPayments.map { AddMoneyPaymentMethod.Saved(it) }

                // No saved payment methods and no way to add one
                if (paymentMethods.isEmpty() && !canUserAddPaymentMethod) {
                    AddMoneyState.NonPayment.ShowNoPaymentsError
                } else {
                    // Does this account have a default payment method?
                    val defaultSavedMethod = paymentMethods
                        .filterIsInstance<AddMoneyPaymentMethod.Saved>()
                        .firstOrNull { it.method.isDefault }

                    val paymentChoice = when {
                        defaultSavedMethod != null -> {
                            PaymentMethodChoice.Chosen(defaultSavedMethod)
                        }
                        paymentMethods.firstOrNull() is AddMoneyPaymentMethod.Saved -> {
                            PaymentMethodChoice.Chosen(paymentMethods.first() as AddMoneyPaymentMethod.Saved)
                        }
                        else -> {
                            PaymentMethodChoice.NoPaymentMethod
                        }
                    }

                    val feeEntity = paymentMethodResponse.fee

                    // feeType takes the fee from the response as is, and amount is the minor-unit
                    // value already checked against the limits.
                    val depositSummary = DepositSummary(
                        paymentMethod = paymentChoice,
                        paymentMethods = paymentMethods,
                        feeType = feeEntity,
                        targetAccount = targetAccount,
                        amount = depositAmountInMinorUnits
                    )

                    AddMoneyState.NonPayment.ShowDepositSummary(
                        depositSummaryBinding = formatter.toViewBinding(depositSummary),
                        depositSummary = depositSummary
                    )
                }
            }
            .onErrorReturn {
                // On failure the error state carries a NextTap with the same amount and account,
                // so retrying reruns the limit checks before loading again.
                Timber.e(it)
                val reentryAction = AddMoneyAction.NextTap(
                    currentAmount = depositAmountInMinorUnits,
                    targetAccount = targetAccount
                )
                AddMoneyState.NonPayment.ShowPaymentMethodsError(reentryAction)
            }
            .subscribe(stateStream)
            .addTo(subscriptions)
    }

    /**
     * Returns from an error dialog by re-emitting the stored binding as is, without calling
     * formatter again.
     */
    private fun handleCancelErrorTap(action: AddMoneyAction.CancelErrorTap) {
        stateStream.accept(
            AddMoneyState.NonPayment.ShowDepositSummary(
                depositSummaryBinding = action.depositSummaryViewBinding,
                depositSummary = action.depositSummary
            )
        )
    }

    private fun handlePaymentMethodAdded(action: AddMoneyAction.PaymentMethodAdded) {
        val newPaymentMethodChoice = PaymentMethodChoice.Chosen(
            method = AddMoneyPaymentMethod.New(
                form = action.form
            )
        )

        // The new method is appended and selected. Any earlier New entry is dropped so only one
        // remains.
        val newDepositSummary = action.depositSummary.copy(
            paymentMethod = newPaymentMethodChoice,
            paymentMethods = action.depositSummary.paymentMethods.filter { it !is AddMoneyPaymentMethod.New } + newPaymentMethodChoice.method
        )

        // The binding is rebuilt because both the method list and the choice have changed.
        stateStream.accept(
            AddMoneyState.NonPayment.ShowDepositSummary(
                depositSummaryBinding = formatter.toViewBinding(newDepositSummary),
                depositSummary = newDepositSummary
            )
        )
    }

    /**
     * After an authorization failure is dismissed, the summary is restored and then the add form
     * reopens prefilled with the rejected form.
     */
    private fun handleUnauthorizedPaymentErrorDismissed(action: AddMoneyAction.UnauthorizedPaymentErrorDismissed) {
        stateStream.accept(
            AddMoneyState.NonPayment.ShowDepositSummary(
                depositSummaryBinding = action.depositSummaryViewBinding,
                depositSummary = action.depositSummary
            )
        )

        stateStream.accept(
            AddMoneyState.NonPayment.ShowAddPaymentMethod(
                takenNicknames = action.depositSummary.getTakenNicknames(),
                currentForm = action.form
            )
        )
    }

    /**
     * Confirming the overwrite removes every New method, leaves nothing selected and opens an
     * empty form. Taken nicknames come from the trimmed summary, not the original one.
     */
    private fun handleOverwritePaymentConfirmed(action: AddMoneyAction.OverwritePaymentConfirmed) {
        val paymentMethod = PaymentMethodChoice.NoPaymentMethod
        val newPayments = action.depositSummary.paymentMethods.filter { it !is AddMoneyPaymentMethod.New }
        val newDepositSummary = action.depositSummary.copy(
            paymentMethod = paymentMethod,
            paymentMethods = newPayments
        )
        val depositSummaryViewBinding = formatter.toViewBinding(newDepositSummary)

        stateStream.accept(
            AddMoneyState.NonPayment.ShowAddPaymentMethod(
                takenNicknames = newDepositSummary.getTakenNicknames(),
                currentForm = null
            )
        )

        stateStream.accept(
            AddMoneyState.NonPayment.ShowDepositSummary(
                depositSummaryBinding = depositSummaryViewBinding,
                depositSummary = newDepositSummary
            )
        )
    }

    /**
     * The summary already has the saved method chosen in handleSelectPaymentMethodTap. Any New
     * method stays in the list, and only a fresh binding is built.
     */
    private fun handleUseExistingPaymentConfirmed(action: AddMoneyAction.UseExistingPaymentConfirmed) {
        stateStream.accept(
            AddMoneyState.NonPayment.ShowDepositSummary(
                depositSummaryBinding = formatter.toViewBinding(action.depositSummary),
                depositSummary = action.depositSummary
            )
        )
    }

    /**
     * Tapping an account row only shows its Next control. The numpad opens when the carried
     * ChooseAccountNextTap is sent back and handled by handleAccountChosen.
     */
    private fun handleAccountRowTap(action: AddMoneyAction.AccountRowTap) {
        val tappedAction = AddMoneyAction.ChooseAccountNextTap(action.account)
        stateStream.accept(AddMoneyState.NonPayment.ShowChooseAccountNext(tappedAction))
    }
}
