/*
 * Models the widget's three display states as a sealed hierarchy, so an exhaustive when must
 * handle Full, Login and GetStarted.
 */
package com.melnofen.transact.android.v2.widgetServices

import androidx.annotation.ColorInt

sealed class WidgetViewBinding {
    /**
     * Branding comes in light and dark variants; secondAccount is nullable, so this state may hold
     * only one account.
     */
    data class Full(
        @ColorInt val brandLightColor: Int,
        @ColorInt val brandDarkColor: Int,
        val bannerImagePathLight: String,
        val bannerImagePathDark: String,
        val firstAccount: WidgetAccountViewBinding,
        val secondAccount: WidgetAccountViewBinding?,
        val lastUpdatedText: String,
        val bannerContentDescription: String
    ) : WidgetViewBinding()

    data class Login(
        @ColorInt val brandLightColor: Int,
        @ColorInt val brandDarkColor: Int,
        val bannerImagePathLight: String,
        val bannerImagePathDark: String,
        val bannerContentDescription: String
    ) : WidgetViewBinding()

    /**
     * A singleton object, as this state carries no branding or account data.
     */
    object GetStarted : WidgetViewBinding()
}
