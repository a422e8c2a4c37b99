/*
 * Parcelable deposit summary that works out its fee in minor currency units when it is built, and
 * lists the names of saved payment methods as taken nicknames.
 */
package com.melnofen.transact.android.v2.processor

import android.os.Parcelable
import com.melnofen.transact.android.v2.model.domain.AddMoneyPaymentMethod
import com.melnofen.transact.android.v2.model.domain.Fee
import com.melnofen.transact.android.v2.model.network.Account
import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext
import java.math.RoundingMode
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DepositSummary(
    val paymentMethod: PaymentMethodChoice,

    val paymentMethods: List<AddMoneyPaymentMethod>,

    val feeType: Fee,

    val targetAccount: Account,

    val amount: BigInteger
): Parcelable {
    /**
     * The amount is in minor units at the account scale, and a fixed fee is in major units. For
     * example, 1050 at scale 2 is 10.50, times 0.03 gives 0.3150, which scales to 31.50 and rounds
     * half-up to 32.
     */
    val fee: BigInteger = when (feeType) {
        is Fee.FixedPrice -> feeType.amount
        is Fee.Percentage -> amount.toBigDecimal(targetAccount.currencyScale, MathContext.UNLIMITED).multiply(feeType.amount)
        is Fee.None -> BigDecimal.ZERO
    }.scaleByPowerOfTen(targetAccount.currencyScale).setScale(0, RoundingMode.HALF_UP).toBigInteger()

    fun getTakenNicknames(): List<String> {
        return this.paymentMethods.mapNotNull {
            when (it) {
                is AddMoneyPaymentMethod.Saved -> it.method.name
                else -> null
            }
        }
    }

}
