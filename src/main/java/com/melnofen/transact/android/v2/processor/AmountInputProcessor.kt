/*
 * Turns amount-keypad actions into screen states. Digit, backspace and decimal presses take the
 * amount and decimal state carried by the action, compute the next pair, format it and push
 * ShowAmount. The update press converts the amount to a Double in currency units and pushes either
 * an invalid-amount message or FinishWithAmount. The amount is a whole number with two fixed
 * places for the fraction, and no value is kept between calls, so each result must come back in
 * the next action.
 */
package com.melnofen.transact.android.v2.processor

import android.content.res.Resources
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.model.transformer.AmountFormatter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.math.BigInteger
import javax.inject.Inject
import kotlin.math.pow

class AmountInputProcessor @Inject constructor(
        private val formatter: AmountFormatter,
        private val res: Resources,
        analytics: AnalyticsManager,
        rxSchedulers: RxSchedulers,
        subscriptions: CompositeDisposable
) : BaseProcessor<AmountInputState, AmountInputAction>(analytics, rxSchedulers, subscriptions) {

    // Upper bound used when no deposit maximum applies.
    private val maxAmount = 1e17

    /**
     * ViewOnScreen pushes no state; its analytics travel in its own firebaseEvent.
     */
    override fun handleAction(action: AmountInputAction) = when (action) {
        is AmountInputAction.DigitClick -> handleDigitClick(action)
        is AmountInputAction.BackspaceClick -> handleBackspaceClick(action)
        is AmountInputAction.DecimalClick -> handleDecimalClick(action)
        is AmountInputAction.UpdateClick -> handleUpdateClick(action)
        is AmountInputAction.ViewOnScreen -> { }
    }

    private fun handleUpdateClick(action: AmountInputAction.UpdateClick) = with(action) {
        // Example: 5300 with currencyScale 2 gives 53.0.
        val entered = currentAmount.toDouble() / 10.0.pow(originalAccount.currencyScale)
        // A negative depositMax, or enforceMinMax being false, falls back to the fixed bound.
        val maximum = originalAccount.depositMax.takeIf { it >= 0 && enforceMinMax } ?: maxAmount

        stateStream.accept(when {
            // The maximum is checked before the minimum, so only one message is shown.
            entered > maximum -> AmountInputState.ShowInvalidAmount(
                    res.getString(R.string.deposit_too_large_title),
                    res.getString(R.string.deposit_too_large_message_fmt, formatter.getFormattedAmount(maximum, originalAccount.currencyCode))
            )
            enforceMinMax && entered < originalAccount.depositMin -> AmountInputState.ShowInvalidAmount(
                    res.getString(R.string.deposit_too_small_title),
                    res.getString(R.string.deposit_too_small_message_fmt, formatter.getFormattedAmount(originalAccount.depositMin, originalAccount.currencyCode))
            )
            else -> AmountInputState.FinishWithAmount(entered)
        })
    }

    private fun handleBackspaceClick(action: AmountInputAction.BackspaceClick) = with(action) {
        val (nextAmount, nextDecimal) = when (decimalState) {
            // Example: 5300 (53.00) becomes 530, minus 30, giving 500 (5.00).
            DecimalState.NONE -> currentAmount.divide(BigInteger.TEN).run { subtract(mod(BigInteger.valueOf(100))) } to decimalState
            DecimalState.PRESSED -> currentAmount to DecimalState.NONE
            // Removes the tenths digit: 5330 becomes 5300, and the state goes back to PRESSED.
            DecimalState.ONE -> currentAmount.subtract(currentAmount.mod(BigInteger.valueOf(100))) to DecimalState.PRESSED
            // Removes the hundredths digit: 5337 becomes 5330, and the state goes back to ONE.
            DecimalState.TWO -> currentAmount.subtract(currentAmount.mod(BigInteger.TEN)) to DecimalState.ONE
            else -> currentAmount to decimalState
        }
        val formatted = formatter.formatPartialAmount(nextAmount, originalAccount, nextDecimal, false)
        stateStream.accept(AmountInputState.ShowAmount(formatted, nextAmount, nextDecimal))
    }

    private fun handleDigitClick(action: AmountInputAction.DigitClick) = with(action) {
        val (nextAmount, nextDecimal) = when (decimalState) {
            // Example: 500 with digit 3 becomes 5000 + 300 = 5300, moving 5.00 to 53.00.
            DecimalState.NONE -> currentAmount.multiply(BigInteger.TEN).add(BigInteger.valueOf((digit * 100).toLong())) to decimalState
            // After the decimal press, the digit fills the tenths place.
            DecimalState.PRESSED -> currentAmount.add(BigInteger.valueOf((digit * 10).toLong())) to DecimalState.ONE
            // The digit fills the hundredths place; any later digits are ignored.
            DecimalState.ONE -> currentAmount.add(BigInteger.valueOf(digit.toLong())) to DecimalState.TWO
            else -> currentAmount to decimalState
        }
        val formatted = formatter.formatPartialAmount(nextAmount, originalAccount, nextDecimal, false)
        stateStream.accept(AmountInputState.ShowAmount(formatted, nextAmount, nextDecimal))
    }

    private fun handleDecimalClick(action: AmountInputAction.DecimalClick) = with(action) {
        // A repeated decimal press leaves the state unchanged.
        val nextDecimal = when (decimalState) {
            DecimalState.NONE -> DecimalState.PRESSED
            else -> decimalState
        }
        val formatted = formatter.formatPartialAmount(currentAmount, originalAccount, nextDecimal, false)
        stateStream.accept(AmountInputState.ShowAmount(formatted, currentAmount, nextDecimal))
    }
}
