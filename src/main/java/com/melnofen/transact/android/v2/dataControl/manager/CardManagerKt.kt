/*
 * Holds the fee-type names that CardManager compares with the server's feeTypeName, and the rule
 * that picks a nickname for a new card.
 */
@file:JvmName("CardManagerKt")

package com.melnofen.transact.android.v2.dataControl.manager

import android.content.res.Resources

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.model.domain.AddMoneyPaymentMethod
import com.melnofen.transact.android.v2.processor.AddPaymentForm

/**
 * Matching uses Kotlin string equality in a when, so the server's value must equal these exactly,
 * including case and spacing.
 */
internal const val FEE_TYPE_FIXED_PRICE = "Fixed Price"
internal const val FEE_TYPE_PERCENTAGE = "Transaction Percentage"

/**
 * Returns null when saving is off. When saving is on, it returns the trimmed nickname, or, if that
 * is blank, a formatted default built from the card type's label and the last four digits after
 * spaces are removed.
 */
fun AddMoneyPaymentMethod.New.getNickname(res: Resources): String? {
    return when (val saveCardOption = form.savedCardOption) {
        // Use default nickname if checkbox is selected but user left nickname blank
        is AddPaymentForm.SaveCardOption.On -> saveCardOption.nicknameInput
            .trim()
            .takeIf {
                it.isNotBlank()
            } ?: res.getString(
                R.string.payment_nickname_format,
                res.getString(form.cardType.stringId),
                form.creditCardInput.replace(" ", "").takeLast(4)
            )
        AddPaymentForm.SaveCardOption.Off -> null
    }
}
