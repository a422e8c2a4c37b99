/*
 * A mutable wearable record of country code, display name, card-created flag and identification
 * number, which Android can parcel and kotlinx.serialization can serialize.
 */
package com.melnofen.transact.android.v2.di.module

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

@Parcelize

@Serializable
@Keep

data class WearableDevice(
    var countryCode: String, var displayName: String, var isCardCreated: Boolean, var identificationNumber: String
) : Parcelable
