/*
 * Mutable pair of device type and display name, serializable through kotlinx.serialization and
 * passable as an Android Parcelable.
 */
package com.melnofen.transact.android.v2.di.module

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Parcelize
data class SelectedDevice(
        var deviceType: String,
        var displayName: String) : Parcelable
