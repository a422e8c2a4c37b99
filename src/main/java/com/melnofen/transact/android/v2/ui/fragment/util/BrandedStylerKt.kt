/*
 * Top-level portal color helpers, exposed to Java as BrandedStylerKt.
 */
@file:JvmName("BrandedStylerKt")

package com.melnofen.transact.android.v2.ui.fragment.util

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.model.roomCompatible.IPortalResources

private const val ENABLED_ALPHA = 255
private const val DISABLED_ALPHA = 125

@ColorInt
fun IPortalResources.getDarkModeSchoolColorOrDefault(context: Context): Int {
    return (this.darkModeSchoolColor ?: ContextCompat.getColor(context, R.color.palette_white))
}
