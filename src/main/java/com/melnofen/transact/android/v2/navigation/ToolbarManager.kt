/*
 * Applies the look of the app toolbar and the status bar text. styleToolbarForPortal picks a
 * background and icon color for each ToolbarStyle and passes them to styleToolbar. styleToolbar
 * tints the title and the navigation, overflow and menu icons with one shared color filter, then
 * sets status bar text through setStatusBarTextColor. showUpButton and toggleAccessibility work on
 * their own. The class keeps no state beyond the window, toolbar and action bar it is given.
 */
package com.melnofen.transact.android.v2.navigation

import android.view.Menu
import android.view.View
import android.view.Window

import androidx.annotation.ColorInt
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.util.isInDarkTheme

/**
 * Handles styling for the toolbar
 */
class ToolbarManager(private val window: Window, val toolbar: Toolbar, private val actionBar: ActionBar) {

    enum class UpMode {
        NONE,
        UP,
        CLOSE
    }

    /**
     * Toggles whether or not the Toolbar is accessible
     */
    fun toggleAccessibility(enabled: Boolean) {
        toolbar.importantForAccessibility = if (enabled) {
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            // This value hides the toolbar's children, such as the title and buttons, from
            // accessibility services, not only the toolbar view itself.
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }
    }

    /**
     * UP and CLOSE both turn on the home-as-up button and differ only in the drawable shown.
     */
    fun showUpButton(mode: UpMode) {
        when (mode) {
            UpMode.NONE -> {
                actionBar.setDisplayHomeAsUpEnabled(false)
            }

            UpMode.UP -> {
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setHomeAsUpIndicator(R.drawable.ic_up)
            }

            UpMode.CLOSE -> {
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setHomeAsUpIndicator(R.drawable.ic_close)
            }
        }
    }

    /**
     * Sets the title of the toolbar
     */
    fun setTitle(title: String) {
        toolbar.title = title
    }

    /**
     * Styles the toolbar according to the specified [ToolbarStyle]
     */
    fun styleToolbarForPortal(style: ToolbarStyle, menu: Menu) {
        val context = toolbar.context

        when (style) {
            is ToolbarStyle.Branded -> {
                // Both branches leave the status bar text light. The night branch passes false,
                // and the day branch relies on the default of false.
                if (style.brandedStyler.isNightMode) {
                    styleToolbar(
                        ContextCompat.getColor(context, R.color.secondary_background),
                        ContextCompat.getColor(context, R.color.ui_gray_3),
                        menu,
                        false
                    )
                } else {
                    styleToolbar(
                        style.brandedStyler.brandColor,
                        style.brandedStyler.textOnBrandColor,
                        menu
                    )
                }
            }

            is ToolbarStyle.BrandedBehindLogo -> {
                // This differs from Branded only in its night-mode background, which is
                // primary_background instead of secondary_background.
                if (style.brandedStyler.isNightMode) {
                    styleToolbar(
                        ContextCompat.getColor(context, R.color.primary_background),
                        ContextCompat.getColor(context, R.color.ui_gray_3),
                        menu,
                        false
                    )
                } else {
                    styleToolbar(
                        style.brandedStyler.brandColor,
                        style.brandedStyler.textOnBrandColor,
                        menu
                    )
                }
            }

            // Dark status bar text is used only when the toolbar is not in a dark theme, so the
            // text stays readable on a light background.
            ToolbarStyle.Intro -> {
                styleToolbar(
                    ContextCompat.getColor(context, R.color.flat_background),
                    ContextCompat.getColor(context, R.color.ui_gray_4),
                    menu,
                    !toolbar.isInDarkTheme
                )
            }

            ToolbarStyle.Bland -> {
                styleToolbar(
                    ContextCompat.getColor(context, R.color.primary_background),
                    ContextCompat.getColor(context, R.color.ui_gray_4),
                    menu,
                    !toolbar.isInDarkTheme
                )
            }

            ToolbarStyle.Login -> {
                styleToolbar(
                    ContextCompat.getColor(context, R.color.secondary_background),
                    ContextCompat.getColor(context, R.color.text_gray_1),
                    menu,
                    !toolbar.isInDarkTheme
                )
            }

            // No colors are applied here, so colors from an earlier styling call stay on the
            // hidden view.
            ToolbarStyle.None -> {
                toolbar.visibility = View.GONE
                setStatusBarTextColor(!toolbar.isInDarkTheme)
            }
        }
    }

    private fun styleToolbar(
        @ColorInt backgroundColor: Int,
        @ColorInt iconColor: Int,
        menu: Menu,
        useDarkStatusBarText: Boolean = false
    ) {
        setStatusBarTextColor(useDarkStatusBarText)
        // Visibility is reset on every call because an earlier None style may have set it to GONE.
        toolbar.visibility = View.VISIBLE
        toolbar.setBackgroundColor(backgroundColor)
        toolbar.setTitleTextColor(iconColor)
        // SRC_ATOP keeps each icon's alpha shape and paints it in iconColor, so a glyph on a
        // transparent background becomes a solid iconColor glyph.
        val filter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(iconColor, BlendModeCompat.SRC_ATOP)
        toolbar.navigationIcon?.colorFilter = filter
        toolbar.overflowIcon?.colorFilter = filter

        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i)
            menuItem.icon?.let {
                // mutate() gives this icon its own drawable state, so the filter does not reach
                // other users of the same drawable resource.
                it.mutate()
                it.colorFilter = filter
            }
        }
    }

    fun setStatusBarTextColor(useDarkText: Boolean) {
        // The flags are read, changed and written back so only the light-status-bar bit changes.
        // For example, flags of 0 with useDarkText true become 0x2000, and false clears that bit
        // while keeping every other flag.
        window.decorView.systemUiVisibility = if (useDarkText) {
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
