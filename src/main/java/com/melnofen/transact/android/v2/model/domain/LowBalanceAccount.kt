/*
 * Holds one account's low-balance alert and deposit settings as a Parcelable value, so it can
 * travel between Android components.
 */
package com.melnofen.transact.android.v2.model.domain

import android.os.Parcelable
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LowBalanceAccount(
    val accountId: String,
    val accountName: String,
    val svAccountId: String,
    val svAccountGuid: String,
    val currencyScale: Int,
    val alertAmount: Double,
    val currencyCode: String,
    val supportsAutoAdd: Boolean,
    val smsAllowed: Boolean,
    val emailAlerts: List<String>,
    val depositMin: Double,
    val depositMax: Double,
    val topOffAction: TopOffAction?,
    val smsPhoneNumberStates: List<SmsPhoneNumberStates>,
) : Parcelable {

    /**
     * Derived from alertAmount (0.0 gives false, 25.0 gives true). It is kept out of the parcel
     * because the initializer runs again when the object is rebuilt.
     */
    @IgnoredOnParcel
    val hasAlerts: Boolean = alertAmount > 0.0

}
