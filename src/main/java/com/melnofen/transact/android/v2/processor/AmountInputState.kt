/*
 * Lists amount-entry outcomes: a displayed amount, an invalid-amount notice, or a finished Double
 * amount.
 */
package com.melnofen.transact.android.v2.processor

import java.math.BigInteger

sealed class AmountInputState {
    data class ShowAmount(
        val displayString: String,
        val currentAmount: BigInteger,
        val decimalState: DecimalState
    ) : AmountInputState() {
        /**
         * Fixed at construction; false only for zero, so a negative amount still enables it.
         */
        val updateButtonEnabled: Boolean = currentAmount != BigInteger.ZERO
    }

    data class ShowInvalidAmount(val title: String, val message: String) : AmountInputState()

    data class FinishWithAmount(val amount: Double) : AmountInputState()
}
