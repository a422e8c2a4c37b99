/*
 * Parcelable pairing of a payment method id with an amount to top off.
 */
package com.melnofen.transact.android.v2.model.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TopOffAction (
	val paymentMethodId: String,
	val topOffAmount: Double
) : Parcelable
