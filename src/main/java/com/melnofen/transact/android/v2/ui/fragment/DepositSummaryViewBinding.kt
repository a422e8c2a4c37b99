/*
 * Holds ready-formatted display values for a deposit summary; @Parcelize generates the Parcelable
 * code so instances can be passed in Bundles.
 */
package com.melnofen.transact.android.v2.ui.fragment

import android.os.Parcelable

import androidx.annotation.DrawableRes

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DepositSummaryViewBinding(
    @DrawableRes val cardIconResId: Int,
    val shouldTintIcon: Boolean,
    val cardDigits: String,
    val feeString: String,
    val totalString: String,
    val showChangePaymentButton: Boolean
) : Parcelable
