/*
 * Carries an optional spCode string that can cross process boundaries as a Parcelable and be
 * encoded with kotlinx.serialization.
 */
package com.melnofen.transact.android.v2.im2go

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SPObject(val spCode: String?) : Parcelable {
    /**
     * Reads the single string field in the same position writeToParcel writes it, and a null
     * written there comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(spCode)
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable creator through a static field named CREATOR, which naming the
     * companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<SPObject> {
        override fun createFromParcel(parcel: Parcel): SPObject {
            return SPObject(parcel)
        }

        override fun newArray(size: Int): Array<SPObject?> {
            return arrayOfNulls(size)
        }
    }
}
