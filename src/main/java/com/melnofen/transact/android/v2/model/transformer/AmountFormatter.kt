/*
 * Formats money as currency strings in the device's default locale. getFormattedAmount renders the
 * absolute value of a double and falls back to the raw number text on a bad code.
 * formatPartialAmount renders an integer amount in minor units for amounts being typed in,
 * limiting the decimals shown by a DecimalState.
 */
package com.melnofen.transact.android.v2.model.transformer

import com.melnofen.transact.android.v2.model.domain.LowBalanceAccount
import com.melnofen.transact.android.v2.processor.DecimalState

import java.math.BigInteger
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency

import javax.inject.Inject

import kotlin.math.abs

import timber.log.Timber

class AmountFormatter @Inject constructor() {

    /**
     * This takes a double amount and formats its absolute value as currency
     */
    fun getFormattedAmount(amount: Double, currencyCode: String): String {
        return try {
            val currency =
                Currency.getInstance(currencyCode) ?: return amount.toString()

            val formatter = NumberFormat.getCurrencyInstance() as DecimalFormat
            formatter.currency = currency
            formatter.format(abs(amount))
        } catch (e: IllegalArgumentException) {
            // Currency.getInstance throws IllegalArgumentException for an unknown code, which
            // lands here and returns the plain signed double text.
            Timber.e(e)
            amount.toString()
        }
    }

    /**
     * This takes in the decimal state and formats to the correct number of decimal places
     */
    fun formatPartialAmount(
        currentAmount: BigInteger,
        originalAccount: LowBalanceAccount,
        decimalState: DecimalState,
        includeSymbol: Boolean
    ): String {
        // An unknown account currency code is logged and replaced by USD, so formatting still goes
        // ahead.
        val currency =
            try {
                Currency.getInstance(originalAccount.currencyCode)
            } catch (e: IllegalArgumentException) {
                Timber.e(e)
                null
            } ?: Currency.getInstance(
                DEFAULT_CURRENCY
            )
        val formatter = NumberFormat.getCurrencyInstance() as DecimalFormat
        formatter.currency = currency
        when (decimalState) {
            DecimalState.NONE -> {
                formatter.maximumFractionDigits = 0
            }
            DecimalState.ONE -> {
                formatter.maximumFractionDigits = 1
            }
            DecimalState.TWO -> {
                formatter.maximumFractionDigits = 2
            }
            // PRESSED shows no fraction digits here; the separator is appended after formatting
            // instead.
            DecimalState.PRESSED -> {
                formatter.maximumFractionDigits = 0
            }
        }
        // Blanking the currency symbol keeps grouping and decimals but drops the symbol.
        if (!includeSymbol) {
            val decimalFormatSymbols = formatter.decimalFormatSymbols
            decimalFormatSymbols.currencySymbol = ""
            formatter.decimalFormatSymbols = decimalFormatSymbols
        }
        // currentAmount is in minor units, so 12345 with currencyScale 2 becomes 123.45, which
        // formats as $123 under NONE and $123.45 under TWO in a US locale.
        var returnValue = formatter.format(
            currentAmount.toFloat() / Math.pow(
                10.0,
                originalAccount.currencyScale.toDouble()
            )
        )
        // A trailing separator shows that the user has just entered the decimal point, giving
        // $123. in a US locale.
        if (decimalState == DecimalState.PRESSED) {
            returnValue += formatter.decimalFormatSymbols.decimalSeparator
        }
        return returnValue
    }

    companion object {
        private const val DEFAULT_CURRENCY = "USD"
    }
}
