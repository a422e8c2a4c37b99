/*
 * Holds a saved payment card that can be passed between Android components as a Parcelable. Its
 * Type enum maps a brand string from the server to an icon and a display name.
 */
package com.melnofen.transact.android.v2.model.domain

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melnofen.transact.android.v2.R
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SavedPaymentMethod(
	val name: String,
	val id: String,
	val fee: Fee,
	val maskedDigits: String,
	val type: Type,
	val isDefault: Boolean
) : Parcelable {
	enum class Type(@DrawableRes val drawableId: Int, @StringRes val stringId: Int, val serverValue: String) {
		UNKNOWN(R.drawable.ic_credit_card, R.string.card_name_unknown, ""),
		MASTER_CARD(R.drawable.ic_mastercard, R.string.card_name_mastercard, "mastercard"),
		AM_EXPRESS(R.drawable.ic_am_express, R.string.card_name_amex, "american express"),
		VISA(R.drawable.ic_visa, R.string.card_name_visa, "visa");

		companion object {
			/**
			 * Only the input is lowercased before an exact comparison, so "VISA" matches VISA. Any
			 * string that matches no brand falls back to UNKNOWN.
			 */
			fun fromServerString(serverString: String) =
				Type.values().firstOrNull { serverString.lowercase() == it.serverValue } ?: UNKNOWN
		}
	}
}
