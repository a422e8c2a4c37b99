/*
 * Builds the auto-add row of a low-balance account's settings list from the account and the user's
 * saved payment methods, and rewrites that row when the user picks another method. Amounts are
 * formatted through AmountFormatter with the account's currency code. Payment methods are
 * described by one shared helper, which shows the method type and the last masked digits, or a
 * benefactor label when no saved method matches.
 */
package com.melnofen.transact.android.v2.model.transformer

import android.content.res.Resources
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.model.domain.LowBalanceAccount
import com.melnofen.transact.android.v2.model.domain.SavedPaymentMethod
import com.melnofen.transact.android.v2.ui.adapter.LowBalanceConfigurationItem
import javax.inject.Inject

class LowBalanceAccountTransformer @Inject constructor(
    private val res: Resources,
    private val amountFormatter: AmountFormatter
) {
    /**
     * Returns null when the account doesn't support auto-add. With no top-off configured, it
     * returns NoPaymentMethods if no methods are saved and an unchecked default row otherwise. In
     * every other case it returns a checked row built from the saved top-off.
     */
    fun getAutoAddItem(
        account: LowBalanceAccount,
        paymentMethods: List<SavedPaymentMethod>
    ): LowBalanceConfigurationItem.AutoAddToggle? {
        return if (account.supportsAutoAdd) {
            val topOffAction = account.topOffAction
            if (topOffAction != null) {
                val topOffAmount =
                    amountFormatter.getFormattedAmount(topOffAction.topOffAmount, account.currencyCode)
                // The saved top-off can point at a method missing from the list. The description
                // then falls back to the benefactor label, and allowChangeAmount is false.
                val chosenPaymentMethod = paymentMethods.firstOrNull { it.id == topOffAction.paymentMethodId }
                val paymentMethodDescription = getShortDescriptionForPaymentMethod(chosenPaymentMethod)
                // paymentMethodId keeps the saved id even when no listed method matches it, while
                // allowChangePaymentMethod depends only on whether any method is saved.
                LowBalanceConfigurationItem.AutoAddToggle.AutoAddConfiguration(
                    isChecked = true,
                    amountText = topOffAmount,
                    paymentMethodText = paymentMethodDescription,
                    allowChangeAmount = chosenPaymentMethod != null,
                    allowChangePaymentMethod = paymentMethods.isNotEmpty(),
                    paymentMethodId = topOffAction.paymentMethodId,
                    amount = topOffAction.topOffAmount
                )
            } else {
                if (paymentMethods.isEmpty()) {
                    LowBalanceConfigurationItem.AutoAddToggle.NoPaymentMethods
                } else {
                    // No top-off configured yet: offer the default amount with the first saved method
                    LowBalanceConfigurationItem.AutoAddToggle.AutoAddConfiguration(
                        isChecked = false,
                        amountText = amountFormatter.getFormattedAmount(
                            DEFAULT_TOP_OFF_AMOUNT,
                            account.currencyCode
                        ),
                        paymentMethodText = getShortDescriptionForPaymentMethod(paymentMethods.first()),
                        allowChangeAmount = true,
                        allowChangePaymentMethod = true,
                        paymentMethodId = paymentMethods.first().id,
                        amount = DEFAULT_TOP_OFF_AMOUNT
                    )
                }
            }
        } else {
            null
        }
    }

    /**
     * Keeps at most the last four characters of maskedDigits, so "****1234" becomes "1234" and
     * "12" is used whole; the type's string resource and those digits then fill
     * auto_add_card_format.
     */
    private fun getShortDescriptionForPaymentMethod(paymentMethod: SavedPaymentMethod?): String {
        return if (paymentMethod == null) {
            res.getString(R.string.benefactor_payment_method)
        } else {
            val maskedDigits = if (paymentMethod.maskedDigits.length <= 4) {
                paymentMethod.maskedDigits
            } else {
                paymentMethod.maskedDigits.substring(paymentMethod.maskedDigits.length - 4)
            }
            res.getString(R.string.auto_add_card_format, res.getString(paymentMethod.type.stringId), maskedDigits)
        }
    }

    /**
     * Returns a new list in which each AutoAddConfiguration row points at the chosen method, while
     * every other item, and the row's isChecked and amount, carry over unchanged.
     */
    fun updateListWithChosenPaymentMethod(
        currentList: List<LowBalanceConfigurationItem>,
        paymentMethods: List<SavedPaymentMethod>,
        chosenPaymentMethodId: String
    ): List<LowBalanceConfigurationItem> {
        return currentList.map { item ->
            when (item) {
                is LowBalanceConfigurationItem.AutoAddToggle.AutoAddConfiguration -> {
                    // If the id matches no saved method, the text falls back to the benefactor
                    // label, yet both change flags are still set to true.
                    val paymentMethod = paymentMethods.firstOrNull { it.id == chosenPaymentMethodId }
                    item.copy(
                        paymentMethodText = getShortDescriptionForPaymentMethod(paymentMethod),
                        allowChangeAmount = true,
                        allowChangePaymentMethod = true,
                        paymentMethodId = chosenPaymentMethodId
                    )
                }
                else -> item
            }
        }
    }

    companion object {
        /**
         * Serves as both the numeric amount and, once formatted in the account's currency, the
         * displayed text for a row that has no top-off yet.
         */
        private const val DEFAULT_TOP_OFF_AMOUNT = 50.0
    }
}
