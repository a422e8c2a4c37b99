/*
 * Models every event in the add-money flow as an immutable value: keypad input that carries the
 * current amount and decimal state, account and payment-method choices, and deposit submit, retry
 * and cancel taps. It also covers confirmations that follow adding a payment method or dismissing
 * an error. Each event carries the values it needs as constructor properties. Events that also
 * implement TrackableEvent expose a fixed analytics event through firebaseEvent.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.TrackableEvent
import com.melnofen.transact.android.v2.model.network.Account
import com.melnofen.transact.android.v2.ui.adapter.ChoosePaymentMethodAdapterItem
import com.melnofen.transact.android.v2.ui.fragment.DepositSummaryViewBinding

import java.math.BigInteger

/**
 * Being sealed, a Kotlin when over this type can be checked for exhaustiveness without an else
 * branch.
 */
sealed class AddMoneyAction {
    /**
     * The last two properties are var, so they can be reassigned after construction. As data class
     * properties they still take part in equals and hashCode.
     */
    data class ViewOnScreen(val initialAccounts : List<Account>, val selectedAccount : Account?, val displayString : String,
                            val chosenAccount: Account?, val currentAmount : BigInteger, val currentDecimalState : DecimalState,
                            var mostRecentDepositBinding: DepositSummaryViewBinding?, var mostRecentDepositSummary : DepositSummary?): AddMoneyAction()

    /**
     * Keypad actions carry the amount as a BigInteger together with its DecimalState and the
     * account being funded.
     */
    data class DigitTap(val digit : Int, val currentAmount : BigInteger, val decimalState : DecimalState, val targetAccount : Account): AddMoneyAction()

    data class BackspaceTap(val currentAmount : BigInteger, val decimalState : DecimalState, val targetAccount: Account): AddMoneyAction()

    /**
     * Unlike the keypad actions, this carries no DecimalState, only the amount and account.
     */
    data class NextTap(val currentAmount : BigInteger, val targetAccount: Account): AddMoneyAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent
            get() = FirebaseEvent.AddMoneyInputNextTap
    }

    data class DecimalTap(val currentAmount : BigInteger, val decimalState : DecimalState, val targetAccount: Account): AddMoneyAction()

    data class ChooseAccountNextTap(val account : Account) : AddMoneyAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent
            get() = FirebaseEvent.AddMoneySelectAccountNextTap
    }

    data class AccountRowTap(val account: Account) : AddMoneyAction(), TrackableEvent {
        /**
         * The override narrows the property type to the AddMoneySelectAccountTap subtype, which a
         * val override allows.
         */
        override val firebaseEvent: FirebaseEvent.AddMoneySelectAccountTap
            get() = FirebaseEvent.AddMoneySelectAccountTap
    }

    /**
     * Holds a complete SelectPaymentMethodTap, itself an AddMoneyAction, alongside the tapped row
     * and the full item list.
     */
    data class ChoosePaymentRowTap(val tappedItem: ChoosePaymentMethodAdapterItem, val items: List<ChoosePaymentMethodAdapterItem>,
                                   val selectTapAction: SelectPaymentMethodTap) : AddMoneyAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent
            get() = FirebaseEvent.AddMoneyPaymentMethodTap
    }

    data class ChangePaymentTap(val depositSummaryViewBinding: DepositSummaryViewBinding, val depositSummary: DepositSummary) : AddMoneyAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent
            get() = FirebaseEvent.AddMoneyChangePaymentMethodTap
    }
    data class CancelErrorTap(val depositSummaryViewBinding: DepositSummaryViewBinding, val depositSummary: DepositSummary) : AddMoneyAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent
            get() = FirebaseEvent.AddMoneyCancelTap
    }
    // This class is in use for BOTH the "submit" button tap AND the "retry" button tap
    data class SubmitDepositTap(val depositSummaryViewBinding: DepositSummaryViewBinding, val depositSummary: DepositSummary, val isRetry : Boolean) : AddMoneyAction(), TrackableEvent {
        /**
         * The getter runs on each access: isRetry true yields AddMoneyRetryTap, false yields
         * AddMoneySubmitTap.
         */
        override val firebaseEvent: FirebaseEvent
            get() {
                return if (isRetry) {
                    FirebaseEvent.AddMoneyRetryTap
                } else
                    FirebaseEvent.AddMoneySubmitTap
            }
    }

    data class SelectPaymentMethodTap(val selectedRow: ChoosePaymentMethodAdapterItem, val depositSummaryViewBinding: DepositSummaryViewBinding, val depositSummary: DepositSummary)
        : AddMoneyAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent
            get() = FirebaseEvent.AddMoneySavePaymentMethodTap
    }

    /**
     * These last four actions do not implement TrackableEvent, so they expose no firebaseEvent.
     */
    data class OverwritePaymentConfirmed(val depositSummary: DepositSummary) : AddMoneyAction()
    data class UseExistingPaymentConfirmed(val depositSummary: DepositSummary) : AddMoneyAction()
    data class PaymentMethodAdded(val form : AddPaymentForm,  val depositSummary : DepositSummary) : AddMoneyAction()
    data class UnauthorizedPaymentErrorDismissed(val form : AddPaymentForm, val depositSummaryViewBinding: DepositSummaryViewBinding, val depositSummary: DepositSummary) : AddMoneyAction()
}
