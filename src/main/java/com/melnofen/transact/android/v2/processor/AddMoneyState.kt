/*
 * Defines the screen states of an add-money flow as a closed set of immutable values, so code that
 * switches over them with `when` must handle every case. States are grouped into a `NonPayment`
 * branch and a `Payment` branch that holds the submit progress, error and success states. Many
 * states carry the exact `AddMoneyAction` to send back when the user retries, confirms, selects or
 * cancels. The receiver then gets a prepared action instead of rebuilding it from context. Two
 * states also implement `TrackableEvent`, so the same value that drives the screen names its
 * analytics event.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.TrackableEvent
import com.melnofen.transact.android.v2.dataControl.manager.DepositResult
import com.melnofen.transact.android.v2.model.network.Account
import com.melnofen.transact.android.v2.ui.ChooseAccountAdapterItem
import com.melnofen.transact.android.v2.ui.adapter.ChoosePaymentMethodAdapterItem
import com.melnofen.transact.android.v2.ui.fragment.DepositSummaryViewBinding

import java.math.BigInteger

sealed class AddMoneyState {

    sealed class NonPayment : AddMoneyState() {

        object ShowProgress : NonPayment()

        object ShowNoPaymentsError : NonPayment()

        data class ShowNumpad(
            val targetAccount: Account
        ) : NonPayment()

        data class ShowAmount(
            val displayString: String,
            val amount: BigInteger,
            val decimalState: DecimalState,
            val accessibilityAnnouncement: String,
            val targetAccount: Account
        ) : NonPayment() {

            /**
             * Declared in the class body, not the constructor, so it is left out of `equals`,
             * `hashCode` and `copy`, but is recomputed whenever `copy` builds a new instance. An
             * amount of 0 disables Next, and an amount of 500 enables it.
             */
            val nextButtonEnabled: Boolean = amount != BigInteger.ZERO
        }

        data class ShowDepositTooSmall(val displayString: String) : NonPayment()

        data class ShowDepositTooLarge(val displayString: String) : NonPayment()

        /**
         * Holds the `NextTap` that loaded payment methods, so a retry can send the same action
         * again.
         */
        data class ShowPaymentMethodsError(val retryAction: AddMoneyAction.NextTap) : NonPayment()

        data class ShowChoosePaymentMethod(
            val items: List<ChoosePaymentMethodAdapterItem>,
            val selectTapAction: AddMoneyAction.SelectPaymentMethodTap
        ) : NonPayment()

        data class SelectAccount(val account: Account) : NonPayment()

        data class ShowChooseAccounts(val items: List<ChooseAccountAdapterItem>) : NonPayment()

        data class ShowChooseAccountNext(
            val tapAction: AddMoneyAction.ChooseAccountNextTap
        ) : NonPayment()

        /**
         * `takenNicknames` lets the form reject a nickname that is already in use; `currentForm`
         * may be null.
         */
        data class ShowAddPaymentMethod(
            val takenNicknames: List<String>,
            val currentForm: AddPaymentForm?
        ) : NonPayment()

        data class ShowConfirmUseExistingPayment(
            val confirmAction: AddMoneyAction.UseExistingPaymentConfirmed
        ) : NonPayment()

        data class ShowConfirmOverwritePayment(
            val confirmAction: AddMoneyAction.OverwritePaymentConfirmed
        ) : NonPayment()

        data class ShowDepositSummary(
            val depositSummaryBinding: DepositSummaryViewBinding,
            val depositSummary: DepositSummary
        ) :
            NonPayment(),
            TrackableEvent {

            /**
             * Recomputed on every read. Only a `Chosen` payment method enables submit; any other
             * `PaymentMethodChoice` leaves it disabled.
             */
            val isSubmitEnabled: Boolean
                get() = depositSummary.paymentMethod is PaymentMethodChoice.Chosen

            /**
             * Returns a fixed screen-view event that does not depend on the summary contents.
             */
            override val firebaseEvent: FirebaseEvent
                get() = FirebaseEvent.ScreenView.AddMoneyReviewAndSubmit
        }

        data class ShowAddPaymentSubmitError(
            val title: String,
            val message: String,
            val retryTapAction: AddMoneyAction.SubmitDepositTap,
            val cancelTapAction: AddMoneyAction.CancelErrorTap
        ) : NonPayment()

        data class ShowCardNotAuthorized(
            val cancelAction: AddMoneyAction.UnauthorizedPaymentErrorDismissed
        ) : NonPayment()
    }

    sealed class Payment : AddMoneyState() {

        data class ShowSubmitError(
            val retryTapAction: AddMoneyAction.SubmitDepositTap,
            val cancelTapAction: AddMoneyAction.CancelErrorTap
        ) : Payment()

        object ShowSubmitProgress : Payment()

        data class ShowSubmitSuccess(
            val depositResult: DepositResult.Success
        ) : Payment(), TrackableEvent {

            /**
             * Reports one fixed success event whatever the `DepositResult.Success` holds.
             */
            override val firebaseEvent: FirebaseEvent
                get() = FirebaseEvent.AddMoneySuccess
        }
    }
}
