/*
 * Turns deposit and payment-method data into display strings and icons. toViewBinding combines the
 * icon and masked-digit helpers with formatAmount to fill a DepositSummaryViewBinding. Amounts
 * arrive as BigInteger minor units and are scaled by the account's currencyScale. The currency
 * comes from the account's code, falling back to USD when that code is null or invalid.
 * formatPartialAmount formats an amount still being typed, limiting fraction digits by
 * DecimalState.
 */
package com.melnofen.transact.android.v2.transform

import android.content.Context
import android.content.res.Resources
import androidx.annotation.DrawableRes
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.model.domain.AddMoneyPaymentMethod
import com.melnofen.transact.android.v2.model.domain.SavedPaymentMethod
import com.melnofen.transact.android.v2.model.network.Account
import com.melnofen.transact.android.v2.processor.DecimalState
import com.melnofen.transact.android.v2.processor.DepositSummary
import com.melnofen.transact.android.v2.processor.PaymentMethodChoice
import com.melnofen.transact.android.v2.ui.fragment.DepositSummaryViewBinding
import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import javax.inject.Inject

private const val DEFAULT_CURRENCY = "USD"

class PaymentMethodFormatter @Inject constructor(
    private val context: Context) {

    fun toViewBinding(depositSummary: DepositSummary): DepositSummaryViewBinding {
        val choice = depositSummary.paymentMethod
        // The `when` is exhaustive over PaymentMethodChoice. With no method chosen, the add-card
        // icon is used, and it alone is tinted.
        val drawableId = when (choice) {
            PaymentMethodChoice.NoPaymentMethod -> R.drawable.ic_add_card
            is PaymentMethodChoice.Chosen -> getDrawableId(choice.method)
        }
        val displayDigits: String = when (choice) {
            is PaymentMethodChoice.Chosen -> getMaskedDigits(choice.method)
            PaymentMethodChoice.NoPaymentMethod -> context.getString(R.string.add_credit_or_debit)
        }

        // showChangePaymentButton is true only once a payment method has been chosen.
        return DepositSummaryViewBinding(cardIconResId = drawableId,
            shouldTintIcon = choice == PaymentMethodChoice.NoPaymentMethod,
            cardDigits = displayDigits,
            feeString = formatAmount(depositSummary.fee, depositSummary.targetAccount),
            totalString = formatAmount(depositSummary.fee.add(depositSummary.amount),  depositSummary.targetAccount),
            showChangePaymentButton = depositSummary.paymentMethod != PaymentMethodChoice.NoPaymentMethod)


    }


    /**
     * For a new card, spaces are stripped and the last four characters kept, e.g. "1234 5678 9012
     * 3456" gives "3456" inside the digits format string. Saved methods delegate to
     * getDisplayDigits.
     */
    fun getMaskedDigits(paymentMethod: AddMoneyPaymentMethod): String {
        return when (paymentMethod) {
            is AddMoneyPaymentMethod.New -> context.getString(R.string.payment_methods_digits_format, paymentMethod.form.creditCardInput.replace(" ", "").takeLast(4))
            is AddMoneyPaymentMethod.Saved -> paymentMethod.method.getDisplayDigits(context.resources)
        }
    }

    @DrawableRes fun getDrawableId(paymentMethod: AddMoneyPaymentMethod): Int {
        return when (paymentMethod) {
            is AddMoneyPaymentMethod.New -> paymentMethod.form.cardType.drawableId
            is AddMoneyPaymentMethod.Saved -> paymentMethod.method.type.drawableId
        }
    }

    /**
     * With scale 2, amount 1234 becomes 12.34. The result is the currency code plus its US-locale
     * symbol, a space, then the bare number, e.g. "USD$ 12.34".
     */
    private fun formatAmount(amount: BigInteger, targetAccount: Account) : String {
        val currency: Currency = try {
            Currency.getInstance(targetAccount.currencyCode)
        } catch (e: NullPointerException) {
            // A null currency code falls back to the default currency
            Currency.getInstance(DEFAULT_CURRENCY)
        } catch(e: IllegalArgumentException) {
            // An invalid currency code falls back to the default currency
            Currency.getInstance(DEFAULT_CURRENCY)
        }
        val formatter = NumberFormat.getCurrencyInstance(Locale.US) as DecimalFormat
        formatter.currency = currency
        // Symbols are blanked only after the currency is set, since assigning a currency rewrites
        // the symbol in the format's symbols.
        val symbols = formatter.decimalFormatSymbols
        symbols.currencySymbol = "" // don't want the symbol here
        // The getter returns a copy, so the blank symbol takes effect only once assigned back.
        formatter.decimalFormatSymbols = symbols
        val formattedAmount = String.format("%1\$s %2\$s", currency.currencyCode + currency.getSymbol(Locale.US), formatter.format(BigDecimal(amount, targetAccount.currencyScale, MathContext.UNLIMITED)))
        return formattedAmount
    }


    fun formatPartialAmount(amount: BigInteger, targetAccount: Account, decimalState: DecimalState, includeSymbol: Boolean) : String {
        var currency: Currency? = try { Currency.getInstance(targetAccount.currencyCode) } catch (e: NullPointerException) { null } catch (e: IllegalArgumentException) { null }
        if (currency == null) {
            currency = Currency.getInstance(DEFAULT_CURRENCY)
        }
        val formatter = NumberFormat.getCurrencyInstance(Locale.US) as DecimalFormat
        formatter.currency = currency
        when (decimalState) {
            // These set only a maximum, so extra digits are rounded away: 1234 at scale 2 with ONE
            // prints "$12.3".
            DecimalState.NONE, DecimalState.PRESSED -> formatter.maximumFractionDigits = 0
            DecimalState.ONE -> formatter.maximumFractionDigits = 1
            DecimalState.TWO -> formatter.maximumFractionDigits = 2
        }
        if (!includeSymbol) {
            val symbols = formatter.decimalFormatSymbols
            symbols.currencySymbol = "" // don't want the symbol here
            formatter.decimalFormatSymbols = symbols
        }
        var formattedAmount = formatter.format(BigDecimal(amount, targetAccount.currencyScale, MathContext.UNLIMITED))
        // PRESSED formats with no fraction digits and then appends a bare point, e.g. "$12.".
        if (decimalState == DecimalState.PRESSED) {
            formattedAmount += "."
        }
        return formattedAmount
    }
}

/**
 * Exactly four masked digits are wrapped in the digits format string; any other length is shown as
 * stored.
 */
fun SavedPaymentMethod.getDisplayDigits(res: Resources) = if (maskedDigits.length == 4) {
    res.getString(R.string.payment_methods_digits_format, maskedDigits)
} else {
    maskedDigits
}
