/*
 * Room-mapped, parcelable holder of a school's portal colors and logo paths, stored under the
 * column names given in each ColumnInfo. The IPortalResources getters only forward to the
 * constructor properties.
 */
package com.melnofen.transact.android.v2.model.roomCompatible

import android.os.Parcelable

import androidx.annotation.ColorInt
import androidx.room.ColumnInfo

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PortalResourcesEntity(
    @ColorInt @ColumnInfo(name = "accentColor")
    val schoolColorLight: Int,

    @ColorInt @ColumnInfo(name = "darkAccentColor")
    val schoolColorDark: Int?,

    @ColumnInfo(name = "fullLogo")
    val lightLogoPath: String,

    @ColumnInfo(name = "darkFullLogo")
    val darkLogoPath: String?
) : Parcelable, IPortalResources {

    override val lightModeSchoolColor: Int
        get() = schoolColorLight

    override val darkModeSchoolColor: Int?
        get() = schoolColorDark

    override val lightSchoolLogoPath: String
        get() = lightLogoPath

    override val darkSchoolLogoPath: String?
        get() = darkLogoPath

    /**
     * These three properties sit outside the primary constructor, so they stay Room columns but
     * are left out of equals, hashCode, copy and the Parcelize output; after unparceling they hold
     * their defaults of null or 0.
     */
    @Deprecated(
        "Value no longer used. Leaving in place because\n" +
            "            |dropping a column requires a nasty migration."
    )
    @ColumnInfo(name = "avatarLogo")
    @Suppress("Unused")
    var avatarLogoPath: String? = null

    @Deprecated(
        "Value no longer used. Leaving in place because\n" +
            "            |dropping a column requires a nasty migration."
    )
    @ColumnInfo(name = "fontColor")
    @Suppress("Unused")
    var textColor: Int = 0

    @Deprecated(
        "Value no longer used. Leaving in place because\n" +
            "            |dropping a column requires a nasty migration."
    )
    @ColumnInfo(name = "backgroundColor")
    @Suppress("Unused")
    var secondaryColor: Int = 0
}
