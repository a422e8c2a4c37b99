/*
 * Models a deposit outcome: a parcelable Success with account id and balance, or an
 * authorization-error singleton.
 */
package com.melnofen.transact.android.v2.dataControl.manager

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

sealed class DepositResult {
    @Parcelize
    data class Success(val accountId: String, val balance: Double) : DepositResult(), Parcelable
    object PaymentAuthorizationError : DepositResult()
}
