/*
 * Contract exposing a school's light and dark accent colors and logo paths, where the dark-mode
 * values may be null.
 */
package com.melnofen.transact.android.v2.model.roomCompatible

import android.os.Parcelable

import androidx.annotation.ColorInt

interface IPortalResources : Parcelable {
    @get:ColorInt
    val lightModeSchoolColor: Int

    @get:ColorInt
    val darkModeSchoolColor: Int?

    val lightSchoolLogoPath: String

    val darkSchoolLogoPath: String?
}
