package com.melnofen.transact.android.v2.navigation

import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler

/**
 * Describes the styling for the app toolbar
 */
sealed class ToolbarStyle {

    /**
     * Toolbar will be displayed in the brand color
     */
    data class Branded(val brandedStyler: BrandedStyler) : ToolbarStyle()

    /**
     * Toolbar will be displayed in the brand color behind a logo
     */
    data class BrandedBehindLogo(val brandedStyler: BrandedStyler) : ToolbarStyle()

    /**
     * Toolbar will use the flat background color
     */
    object Intro : ToolbarStyle()

    /**
     * Toolbar will use the primary background color
     */
    object Bland : ToolbarStyle()

    /**
     * Toolbar will be the version used on the login page
     */
    object Login : ToolbarStyle()

    /**
     * No toolbar will be displayed
     */
    object None : ToolbarStyle()
}
