/*
 * Parcelable, serializable record of a device's id, its DeviceType and an eligibility flag; all
 * three properties are mutable.
 */
package com.melnofen.transact.android.v2.di.module

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Keep
@Serializable
data class SamsungDevice (
    var deviceId: String,
    var deviceType: DeviceType,
    var isEligible: Boolean
) : Parcelable
